// Stand-in for a Google Mobile Ads SDK builder under its shrunk name (MiscUtils.toErrorResult).
package ads_mobile_sdk;

public final class mx3 {
    public final void a(Exception exception) {}

    public final jm2 e() {
        return null;
    }
}
