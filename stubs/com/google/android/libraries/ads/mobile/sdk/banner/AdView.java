// Stand-in for the Google Mobile Ads (next-gen) SDK's banner AdView, which is not served here.
// Empty until an ad is loaded; a loaded "ad" is a plain grey strip of the requested height.
package com.google.android.libraries.ads.mobile.sdk.banner;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import unnamed.BannerAdHandle;

public class AdView extends FrameLayout {

    public BannerAdHandle a;

    public Object c;

    public AdView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void loadAd(BannerAdRequest request) {
        setMinimumHeight((int) (request.adSize.height * getResources().getDisplayMetrics().density));
        setBackgroundColor(Color.LTGRAY);
    }

    /** Drops a banner that never loaded. */
    public void a() {
    }

    /** Releases what is shown. */
    public void b() {
        setMinimumHeight(0);
        setBackground(null);
    }
}
