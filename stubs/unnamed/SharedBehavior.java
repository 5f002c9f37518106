// Stand-in for Guava's package-private MapMakerInternalMap.InternalEntryHelper (segment part).
package unnamed;

public interface SharedBehavior {
    MapSegment newSegment(InternalMap map, int initialCapacity);
}
