// Stand-in for Guava's package-private MapMakerInternalMap.Segment.
package unnamed;

public class MapSegment {
}
