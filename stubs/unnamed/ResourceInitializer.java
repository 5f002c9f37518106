// Stand-in for a resource-based initializer of unknown library (ServiceProvider).
package unnamed;

public final class ResourceInitializer implements InitializerInterface {
    public ResourceInitializer(ResourceLoader loader) {}
}
