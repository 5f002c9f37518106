// Stand-in for a Google Mobile Ads SDK class under its shrunk name: the failure MiscUtils.toNumber
// calls.
package ads_mobile_sdk;

public final class dk1 {
    public static void a() {}
}
