// Stand-in for a shaded protobuf-lite message: the map value type of SettingsProto.
package unnamed;

public final class SettingEntryProto {
    public static SettingEntryProto getDefaultInstance() {
        return null;
    }
}
