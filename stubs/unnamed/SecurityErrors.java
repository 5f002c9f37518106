// Stand-in for Tink's outlined GeneralSecurityException throw (GeneralUtils.concatBytes).
package unnamed;

public final class SecurityErrors {
    public static void fail(String message) {}
}
