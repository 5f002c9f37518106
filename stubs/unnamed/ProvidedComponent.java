// Stand-in for a Firebase component TaggedDispatcher.get provides.
package unnamed;

public class ProvidedComponent {}
