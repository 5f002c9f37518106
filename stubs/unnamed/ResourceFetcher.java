// Stand-in for a provider interface (javax.inject-like) ServiceProvider implements.
package unnamed;

public interface ResourceFetcher {
    Object get();
}
