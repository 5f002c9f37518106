// Stand-in for Dagger's Factory/Provider interface (ProviderFactory).
package unnamed;

public interface ProviderSupplier {
    Object get();
}
