// Stand-in for a Google Mobile Ads SDK logger under its shrunk name (MiscUtils.logWithCause).
package ads_mobile_sdk;

public final class f11 {
    public static void b(String message, Throwable cause) {}
}
