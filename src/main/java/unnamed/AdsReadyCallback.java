/*
 * Called after the ads SDK is initialized: it loads a banner into the settings screen's ad view at
 * the screen's ad size and records that it did so.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import net.raltatia.accessibility_shortcut.ui.ActivitySetting;

/**
 * Runs once the ads SDK is ready: loads the settings screen's banner.
 */
public final class AdsReadyCallback implements Function0<Unit> {

    public final ActivitySetting activity;

    public final byte kind;

    public AdsReadyCallback(ActivitySetting activity, byte kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public final Unit invoke() {
        // With no ad view, nothing loads and adsLoaded keeps its earlier value.
        if (activity.adView != null) {
            InitCallback.loadAd(activity.adView, activity.adSize);
            activity.adsLoaded = true;
        }
        return Unit.INSTANCE;
    }
}
