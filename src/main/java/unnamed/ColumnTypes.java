/*
 * Holds one shared type pair: string keys with 64-bit integer values.
 */
package unnamed;

public abstract class ColumnTypes {
    public static final EntryTypePair KEY_VALUE_TYPES;

    static {
        EntryTypePair pair = new EntryTypePair(WireType.STRING, WireType.INT64);
        KEY_VALUE_TYPES = pair;
    }
}
