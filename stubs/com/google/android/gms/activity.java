// Stand-in for a Google Play services class named "activity" whose onCreate hook the settings
// screen calls; no served package provides it. It does nothing.
package com.google.android.gms;

import android.app.Activity;

public final class activity {

    private activity() {
    }

    public static void onCreate(Activity activity) {
    }
}
