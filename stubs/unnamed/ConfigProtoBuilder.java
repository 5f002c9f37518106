// Stand-in for the shaded protobuf-lite builder of ConfigProto that SettingsBuilder.addEntry takes.
package unnamed;

public class ConfigProtoBuilder {
    public final Object build() {
        return null;
    }
}
