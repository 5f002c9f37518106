// Stand-in for a service builder of unknown library with its six dependencies (ServiceProvider).
package unnamed;

public class ServiceBuilder {
    public Object context;
    public Object defaultProvider;
    public Object networkProvider;
    public Object retryPolicy;
    public Object initializerProvider;
    public Object executorProvider;
}
