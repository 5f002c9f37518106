// Stand-in for a type that only selects NamedThreadFactory's third variant.
package unnamed;

public class ThreadCounterSource {}
