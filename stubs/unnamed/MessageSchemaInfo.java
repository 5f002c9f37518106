// Stand-in for a shaded protobuf-lite RawMessageInfo (SettingsProto's schema).
package unnamed;

public final class MessageSchemaInfo {
    public MessageSchemaInfo(Object defaultInstance, String info, Object[] objects) {}
}
