/*
 * Message with three enum fields, each stored as a raw int with a presence bit in bitField (1 for
 * kind, 2 for mode, 4 for level). The kind and level setters store the enum number minus one, and
 * mode goes through EnumCodes; each getter maps back and falls back to 1. dynamicMethod answers
 * numbered requests from the base class with layout info, a new message, a builder, the default
 * instance or a parser.
 */
package unnamed;

/**
 * Message with three enum fields (kind, mode, level); each getter returns 1 when the stored
 * value is unset or not recognised.
 */
public final class Settings2 extends MessageWithUnknownFields {
    private static final Settings2 DEFAULT_INSTANCE = new Settings2();
    private int bitField;
    private int kind;
    private int mode;
    private int level;

    public static Settings2Builder newBuilder() {
        return (Settings2Builder) DEFAULT_INSTANCE.createBuilder();
    }

    public final int getKind() {
        int raw = kind;
        // Raw values 1 to 4 map to 2 to 5, so setKind(3) stores 2 and reads back 3; raw 0, or any
        // value above 4, becomes 0 and is reported as 1.
        int value = (raw == 0 ? 0 : (raw == 1 ? 2 : (raw == 2 ? 3 : (raw == 3 ? 4 : (raw != 4 ? 0 : 5)))));
        if (value == 0) {
            return 1;
        }
        return value;
    }

    public final void setKind(int value) {
        // There is no range check on value; bit 1 of bitField marks the field as set.
        kind = value - 1;
        bitField |= 1;
    }

    public final int getMode() {
        int c = EnumCodes.decode(mode);
        return c == 0 ? 1 : c;
    }

    public final void setMode(int value) {
        mode = EnumCodes.encode(value);
        bitField |= 2;
    }

    public final int getLevel() {
        int raw = level;
        // Same mapping as kind, one step longer: raw 5 gives 6, and anything above 5 falls back to
        // 1.
        int value = (raw == 0 ? 0 : (raw == 1 ? 2 : (raw == 2 ? 3 : (raw == 3 ? 4 : (raw == 4 ? 5 : (raw != 5 ? 0 : 6))))));
        if (value == 0) {
            return 1;
        }
        return value;
    }

    public final void setLevel(int value) {
        level = value - 1;
        bitField |= 4;
    }

    @Override
    public final Object dynamicMethod(int i) {
        // Request 3 returns the field layout with the three enum verifiers, 4 a fresh message, 5 a
        // builder over the default instance, 6 the default instance and 7 a parser; any other code
        // returns null.
        switch (i) {
            case 3:
                Object[] objArr = {"", "", EnumVerifiers.KIND_VERIFIER, "", EnumVerifiers.MODE_VERIFIER, "", EnumVerifiers.LEVEL_VERIFIER};
                Settings2 defaultInstance = DEFAULT_INSTANCE;
                return new FieldLayoutInfo(
                        defaultInstance,
                        "",
                        objArr);
            case 4:
                return new Settings2();
            case 5:
                return new Settings2Builder(DEFAULT_INSTANCE);
            case 6:
                return DEFAULT_INSTANCE;
            case 7:
                return createParser(Settings2.class);
            default:
                return null;
        }
    }

    static {
        // The default instance is registered when the class loads, before any builder or parser is
        // asked for.
        MessageWithUnknownFields.registerDefaultInstance(Settings2.class, DEFAULT_INSTANCE);
    }

    public static Settings2 getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }
}
