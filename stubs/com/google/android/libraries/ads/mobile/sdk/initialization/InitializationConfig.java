// Stand-in for the Google Mobile Ads (next-gen) SDK's InitializationConfig: holds the app id.
package com.google.android.libraries.ads.mobile.sdk.initialization;

public final class InitializationConfig {

    public final String applicationId;

    public InitializationConfig(String applicationId) {
        this.applicationId = applicationId;
    }
}
