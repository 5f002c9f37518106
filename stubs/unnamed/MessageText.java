// Stand-in for an outlined string concatenation of a ZIP reader (GeneralUtils.findZipEndRecord).
package unnamed;

public final class MessageText {
    public static String concat(int value, String prefix) {
        return null;
    }
}
