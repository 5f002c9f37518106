/*
 * Defines a hc4 message type with a single string field and a presence bit, built around one
 * shared default instance registered with hc4. f answers requests by integer code, returning a
 * byte flag, a ud4 descriptor, a new empty instance, an nw3 builder or the default instance.
 */
package unnamed;

public final class NamedMessage extends hc4 {
    private static final NamedMessage DEFAULT_INSTANCE;
    private int bitField0;
    private String name_ = "";

    static {
        // The default instance is created and registered once during class initialization, and
        // newBuilder and f both return values based on it.
        NamedMessage defaultInstance = new NamedMessage();
        DEFAULT_INSTANCE = defaultInstance;
        hc4.k(NamedMessage.class, defaultInstance);
    }

    public static nw3 newBuilder() {
        return (nw3) ((hc4) DEFAULT_INSTANCE).g();
    }

    public static void clearName(NamedMessage namedMessage) {
        // -2 is ~1, so this clears only the lowest bit, marking the name as unset, and resets the
        // value to empty.
        namedMessage.bitField0 &= -2;
        namedMessage.name_ = "";
    }

    @Override // unnamed.hc4
    public final Object f(int i) {
        // The codes are shifted down by one, so i=1 gives the byte 1 and i=6 gives the default
        // instance. i=2 and any code outside 1 to 6 fall through to default.
        switch (i - 1) {
            case 0:
                return Byte.valueOf((byte) 1);
            case 2:
                return new ud4(DEFAULT_INSTANCE, "", new Object[]{"", ""});
            case 3:
                return new NamedMessage();
            case 4:
                return new nw3(DEFAULT_INSTANCE);
            case 5:
                return DEFAULT_INSTANCE;
            default:
                // throw null raises a NullPointerException for unsupported codes.
                throw null;
        }
    }
}
