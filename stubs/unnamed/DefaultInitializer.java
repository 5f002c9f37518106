// Stand-in for the default initializer of unknown library (ServiceProvider).
package unnamed;

public final class DefaultInitializer implements InitializerInterface {}
