// Stand-in for Guava's package-private MapMakerInternalMap.InternalEntryHelper (entry part).
package unnamed;

public interface EntryHelper {
    void setValue(MapSegment segment, MapEntry entry, Object value);

    MapEntry newEntry(MapSegment segment, Object key, int hash, MapEntry next);

    MapEntry copy(MapSegment segment, MapEntry original, MapEntry newNext);
}
