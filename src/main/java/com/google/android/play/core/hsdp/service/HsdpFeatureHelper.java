/*
 * Decides whether an HsdpFeature may be used by reading that feature's flag through FlagReader,
 * then checking the installed Play Store package and whether the HSDP service intent resolves.
 * isFeatureEnabled joins these with short-circuit &&, so the package manager is queried only after
 * the flag reads true.
 */
package com.google.android.play.core.hsdp.service;

import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;

import java.util.List;

import unnamed.FlagReader;
import unnamed.PlayStoreVerifier;
import unnamed.VerifierConfig;

/**
 * Helper class for feature flags. A feature is enabled if its flag is set, the Play Store
 * supports it and the service can be resolved.
 */
public final class HsdpFeatureHelper {

  private HsdpFeatureHelper() {}

  /**
   * The ordinal follows HsdpFeature's declaration order, so reordering its constants silently
   * changes which flag each feature reads.
   */
  public static boolean isFeatureEnabled(Context context, HsdpFeature feature) {
    boolean enabled;
    switch (feature.ordinal()) {
      case 0:
        enabled = shouldAttemptServiceBasedHsdp(context);
        break;
      case 1:
        enabled = shouldAttemptPrewarm(context);
        break;
      case 2:
        enabled = shouldAttemptHpoa(context);
        break;
      case 3:
        enabled = shouldAttemptServiceBasedHpoa(context);
        break;
      default:
        // Any ordinal above 3 lands here and throws an unchecked exception instead of returning
        // false.
        throw new RuntimeException(null, null);
    }
    return enabled && isServiceBasedHsdpSupported(context) && isServiceAvailable(context);
  }

  private static boolean isServiceAvailable(Context context) {
    Intent intent = HsdpDeepLinkServiceFactory.createHsdpServiceIntent();
    List<ResolveInfo> services =
        context.getPackageManager().queryIntentServices(intent, /* flags= */ 0);
    return services != null && !services.isEmpty();
  }

  private static boolean isServiceBasedHsdpSupported(Context context) {
    VerifierConfig config = PlayStoreVerifier.config;
    PackageInfo packageInfo;
    try {
      // GET_SIGNATURES is what fills packageInfo.signatures for the hasTrustedSignature check
      // below.
      packageInfo =
          context.getPackageManager().getPackageInfo("com.android.vending", PackageManager.GET_SIGNATURES);
    } catch (PackageManager.NameNotFoundException e) {
      // Play Store is not installed.
      return false;
    }
    // Only an enabled Play Store with a trusted signature counts.
    int versionCode = 0;
    ApplicationInfo applicationInfo = packageInfo.applicationInfo;
    if (applicationInfo != null
        && applicationInfo.enabled
        && PlayStoreVerifier.hasTrustedSignature(packageInfo.signatures)) {
      versionCode = packageInfo.versionCode;
    }
    // versionCode stays 0 when the app info is missing, the app is disabled or the signature is
    // rejected, so all those cases fail the threshold. An enabled, trusted store at version code
    // 80511999 also returns false.
    return versionCode >= 80512000;
  }

  public static boolean shouldAttemptServiceBasedHpoa(Context context) {
    return FlagReader.isEnabled(context, "flag_enable_hpoa_in_hsdp_service");
  }

  public static boolean shouldAttemptHpoa(Context context) {
    return FlagReader.isEnabled(context, "flag_enable_hpoa");
  }

  public static boolean shouldAttemptServiceBasedHsdp(Context context) {
    return FlagReader.isEnabled(context, "flag_enable_hsdp_service");
  }

  public static boolean shouldAttemptPrewarm(Context context) {
    return FlagReader.isEnabled(context, "flag_enable_hsdp_service_prewarm");
  }
}
