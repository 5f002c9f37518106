// Stand-in for the shaded protobuf-lite builder of ConfigMessage.
package unnamed;

public final class ConfigMessageBuilder {
    public ConfigMessageBuilder(Object defaultInstance) {}
}
