// Stand-in for a Google Mobile Ads SDK class under its shrunk name (the SDK is not served): its
// coroutine launcher, which has nothing to run here.
package ads_mobile_sdk;

public class sy3 {
    public static void a(Object scope, Object context, v03 block, int flags) {}
}
