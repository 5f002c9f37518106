// Stand-in for Guava's package-private MapMakerInternalMap.InternalEntry.
package unnamed;

public interface MapEntry {
}
