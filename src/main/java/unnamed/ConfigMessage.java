/*
 * Message type with one shared default instance registered at class load, whose dispatchMethod
 * answers numbered requests.
 */
package unnamed;

public final class ConfigMessage extends GeneratedLiteMessage {
    private static final ConfigMessage DEFAULT_INSTANCE;
    private int bitField0_;
    private int count_;
    private int level_;

    static {
        ConfigMessage handle = new ConfigMessage();
        DEFAULT_INSTANCE = handle;
        GeneratedLiteMessage.registerDefaultInstance(ConfigMessage.class, handle);
    }

    /**
     * Maps method codes: 1 gives byte 1, 3 the field layout, 4 a new empty message, 5 a builder on
     * the default, 6 the default itself; 2 and any other code reach throw null.
     */
    @Override
    public final Object dispatchMethod(int method) {
        int index = method - 1;
        if (index != 0) {
            if (index != 2) {
                if (index != 3) {
                    if (index != 4) {
                        if (index == 5) {
                            return DEFAULT_INSTANCE;
                        }
                        throw null;
                    }
                    return new ConfigMessageBuilder(DEFAULT_INSTANCE);
                }
                return new ConfigMessage();
            }
            return new FieldLayoutInfo(DEFAULT_INSTANCE, "", new Object[]{"", "", FirstFieldVerifier.verifier, "", SecondFieldVerifier.verifier});
        }
        return (byte) 1;
    }
}
