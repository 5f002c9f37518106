// Stand-in for the Google Mobile Ads SDK's Gson adapter factory for Bundles (the SDK is not
// served; AdapterLoadInfo).
package com.google.android.libraries.ads.mobile.sdk.internal.util;

public final class AndroidBundleTypeAdapterFactory {}
