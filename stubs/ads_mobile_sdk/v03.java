// Stand-in for a Google Mobile Ads SDK class under its shrunk name (the SDK is not served): the
// block that closes an ad session.
package ads_mobile_sdk;

public class v03 {
    public v03(n13 session, Object completion, byte kind) {}
}
