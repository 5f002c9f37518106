// Stand-in for a Google Mobile Ads SDK class under its shrunk name: the builder factory of
// MiscUtils.toErrorResult.
package ads_mobile_sdk;

public final class cy3 {
    public static mx3 a() {
        return null;
    }
}
