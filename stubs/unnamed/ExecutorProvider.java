// Stand-in for a merged executor provider class of unknown library (ServiceProvider).
package unnamed;

public final class ExecutorProvider {
    public ExecutorProvider(ServiceBuilder builder, byte kind) {}
}
