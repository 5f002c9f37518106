// Stand-in for the shaded protobuf-lite builder of SettingsProto.
package unnamed;

public final class MessageBuilder {
    public MessageBuilder(Object defaultInstance) {}
}
