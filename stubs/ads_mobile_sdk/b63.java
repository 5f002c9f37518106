// Stand-in for a Google Mobile Ads SDK class under its shrunk name (the SDK is not served): a
// loaded banner with its session.
package ads_mobile_sdk;

import unnamed.BannerAdHandle;

public class b63 implements BannerAdHandle {
    public n13 e;
}
