// Stand-in for the Google Mobile Ads (next-gen) SDK's BannerAdRequest: an ad unit and a size.
package com.google.android.libraries.ads.mobile.sdk.banner;

public final class BannerAdRequest {

    public final String adUnitId;

    public final AdSize adSize;

    public BannerAdRequest(String adUnitId, AdSize adSize) {
        this.adUnitId = adUnitId;
        this.adSize = adSize;
    }
}
