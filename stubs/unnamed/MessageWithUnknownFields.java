// Stand-in for protobuf-lite's GeneratedMessageLite (shaded copies, no served one): its unknown-field
// store, and what Settings2, SettingsProto and the builders use.
package unnamed;

public abstract class MessageWithUnknownFields implements MessageLite {
    public UnknownFieldStore unknownFields = UnknownFieldStore.DEFAULT_INSTANCE;

    public static void registerDefaultInstance(Class type, MessageWithUnknownFields instance) {}

    public static MessageWithUnknownFields parsePartialFrom(MessageWithUnknownFields defaultInstance, ProtoInput input, ExtensionRegistryHandle registry) throws ProtoParseException {
        return null;
    }

    public static void checkInitialized(MessageWithUnknownFields message) throws ProtoParseException {}

    public static Object parserFor(Class type) {
        return null;
    }

    public static Object createParser(Class type) {
        return null;
    }

    public final Object createBuilder() {
        return null;
    }

    public abstract Object dynamicMethod(int method);
}
