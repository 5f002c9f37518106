// Stand-in for a shaded protobuf-lite MapEntryLite's key and value types (ColumnTypes).
package unnamed;

public final class EntryTypePair {
    public EntryTypePair(WireType keyType, WireType valueType) {}
}
