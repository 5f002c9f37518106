// Stand-in for the Google Mobile Ads (next-gen) SDK's BannerAdRequest: an ad unit and a size.
package com.google.android.libraries.ads.mobile.sdk.banner;

import unnamed.BannerSize;

public final class BannerAdRequest {

    public final String adUnitId;

    public final BannerSize adSize;

    public BannerAdRequest(String adUnitId, BannerSize adSize) {
        this.adUnitId = adUnitId;
        this.adSize = adSize;
    }
}
