// Stand-in for the outlined equality and string helpers the unserved libraries' fragments call
// under this name (MemorySignals of the ads SDK, GeneralUtils.createTlsInfo of OkHttp).
package unnamed;

public final class ObjectEquality {
    public static boolean areEqual(Object first, Object second) {
        return false;
    }

    public static String joinText(String value, String prefix) {
        return null;
    }
}
