// Stand-in for emoji2's MetadataRepoLoaderCallback (onLoaded/onFailed), under the name the code
// gives it; the same name holds the settings screen's banner helpers over the ads SDK stand-in.
package unnamed;

import android.util.DisplayMetrics;

import com.google.android.libraries.ads.mobile.sdk.banner.AdView;
import com.google.android.libraries.ads.mobile.sdk.banner.BannerAdRequest;

public abstract class InitCallback {

    public abstract void onLoaded(Object metadataRepo);

    public abstract void onFailed(Throwable throwable);

    /** An anchored adaptive banner as wide as the screen. */
    public static BannerSize adaptiveSize(AdView adView) {
        DisplayMetrics metrics = adView.getResources().getDisplayMetrics();
        return new BannerSize((int) (metrics.widthPixels / metrics.density), 50);
    }

    public static void loadAd(AdView adView, BannerSize adSize) {
        adView.loadAd(new BannerAdRequest("banner", adSize));
    }
}
