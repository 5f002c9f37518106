// Stand-in for an outlined string builder helper (MiscUtils.readNumber, parseDouble).
package unnamed;

public final class StringJoins {
    public static StringBuilder builderOf(String first, String second, String third) {
        return null;
    }
}
