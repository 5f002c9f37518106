// Stand-in for a shaded protobuf-lite MapEntryLite default entry (SettingsProto's schema).
package unnamed;

public final class MapEntryInfo {
    public MapEntryInfo(FieldKind keyType, FieldKind valueType, Object defaultValue) {}
}
