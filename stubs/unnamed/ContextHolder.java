// Stand-in for datatransport's Dagger module holding the context (ProviderFactory).
package unnamed;

public class ContextHolder {
    public Object instance;
}
