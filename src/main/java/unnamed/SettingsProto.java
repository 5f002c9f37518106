/*
 * Defines a protobuf-lite style message with a name, a value, a string-keyed map of
 * SettingEntryProto messages, a bytes field and a timestamp. A single shared default instance is
 * created and registered when the class loads. parseFrom parses against that instance, then checks
 * required fields. The runtime obtains schema, new instances, builders and the parser through
 * dynamicMethod.
 */
package unnamed;

import java.util.Collections;
import java.util.Map;

public final class SettingsProto extends MessageWithUnknownFields {
    /**
     * Serves as the parse prototype, the dynamicMethod default and the builder seed, so it must
     * never be mutated.
     */
    private static final SettingsProto DEFAULT_INSTANCE;
    private int bitField;
    private String name_ = "";
    private String value_ = "";
    private ProtoMapField entries_ = ProtoMapField.EMPTY;
    private ProtoBytes data_ = ProtoBytes.EMPTY;
    private long timestamp_;

    static {
        SettingsProto settingsProto = new SettingsProto();
        DEFAULT_INSTANCE = settingsProto;
        MessageWithUnknownFields.registerDefaultInstance(SettingsProto.class, settingsProto);
    }

    public static SettingsProto getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public static SettingsProto parseFrom(ProtoInput input, ExtensionRegistryHandle registry) throws ProtoParseException {
        MessageWithUnknownFields message = MessageWithUnknownFields.parsePartialFrom(DEFAULT_INSTANCE, input, registry);
        MessageWithUnknownFields.checkInitialized(message);
        return (SettingsProto) message;
    }

    @Override
    public final Object dynamicMethod(int method) {
        // Shifts the code down by one, so codes 3 to 7 give the schema, a new instance, a builder,
        // the default and the parser; any other code gives null.
        switch (method - 1) {
            case 2:
                Object[] fieldInfo = new Object[7];
                fieldInfo[0] = "";
                fieldInfo[1] = "";
                fieldInfo[2] = "";
                fieldInfo[3] = "";
                fieldInfo[4] = "";
                fieldInfo[5] = "";
                // The last schema slot declares the map's key as STRING and its value as MESSAGE,
                // built from SettingEntryProto's default.
                fieldInfo[6] = new MapEntryInfo(FieldKind.STRING, FieldKind.MESSAGE, SettingEntryProto.getDefaultInstance());
                return new MessageSchemaInfo(DEFAULT_INSTANCE, "", fieldInfo);
            case 3:
                return new SettingsProto();
            case 4:
                return new MessageBuilder(DEFAULT_INSTANCE);
            case 5:
                return DEFAULT_INSTANCE;
            case 6:
                return MessageWithUnknownFields.parserFor(SettingsProto.class);
            default:
                return null;
        }
    }

    public final ProtoBytes getData() {
        return this.data_;
    }

    public final Map getEntries() {
        // Callers get a read-only view and cannot change the stored entries through it.
        return Collections.unmodifiableMap(this.entries_);
    }

    public final String getName() {
        return this.name_;
    }

    public final long getTimestamp() {
        return this.timestamp_;
    }

    public final String getValue() {
        return this.value_;
    }

    public final int entryCount() {
        return this.entries_.size();
    }
}
