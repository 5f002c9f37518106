// Stand-in for Guava's package-private MapMakerInternalMap.
package unnamed;

public class InternalMap {
}
