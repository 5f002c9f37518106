// Stand-in for Kotlin's internal intercepted() under its shrunk name (ContinuationHolder).
package unnamed;

public final class oh3 {
    public static Object p(rw continuation) {
        return null;
    }
}
