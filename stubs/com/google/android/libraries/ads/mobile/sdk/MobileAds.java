// Stand-in for the Google Mobile Ads (next-gen) SDK's MobileAds, which is not served here: it
// initializes nothing.
package com.google.android.libraries.ads.mobile.sdk;

import android.content.Context;

import com.google.android.libraries.ads.mobile.sdk.initialization.InitializationConfig;

public final class MobileAds {

    private MobileAds() {
    }

    public static void initialize(Context context, InitializationConfig config) {
    }
}
