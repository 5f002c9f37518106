// Stand-in for Guava's outlined NullPointerException throw (GeneralUtils.requireNonNullElements).
package unnamed;

public final class PreconditionChecks {
    public static void fail(String message) {}
}
