// Stand-in for the Play "hsdp" deep-link service factory (no served artifact): what
// HsdpFeatureHelper and ServiceProvider call.
package com.google.android.play.core.hsdp.service;

import android.content.Context;
import android.content.Intent;

public final class HsdpDeepLinkServiceFactory {
    public static Intent createHsdpServiceIntent() {
        return null;
    }

    public static Object _lambda$createInternal$1(Context context) {
        return null;
    }
}
