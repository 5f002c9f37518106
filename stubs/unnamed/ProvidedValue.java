// Stand-in for a value type of unknown library (PrewarmProvider).
package unnamed;

public class ProvidedValue {}
