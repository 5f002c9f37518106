// Stand-in for an initializer interface of unknown library (ServiceProvider).
package unnamed;

public interface InitializerInterface {}
