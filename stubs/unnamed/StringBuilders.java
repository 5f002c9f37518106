// Stand-in for an outlined string builder helper (GeneralUtils.requireNonNullElements).
package unnamed;

public final class StringBuilders {
    public static String appendIndex(int index, String prefix, StringBuilder builder) {
        return null;
    }
}
