// Stand-in for protobuf-lite's UnknownFieldSetLite (AccessibilityShortcutHelper.readUnknownField/getUnknownFields).
package unnamed;

public final class UnknownFieldStore {
    public static final UnknownFieldStore DEFAULT_INSTANCE = new UnknownFieldStore();

    public boolean isMutable = true;

    public static UnknownFieldStore newInstance() {
        return new UnknownFieldStore();
    }

    /**
     * Discards both arguments; protobuf's version appends the tag and value.
     */
    public void storeField(int tag, Object value) {
    }
}
