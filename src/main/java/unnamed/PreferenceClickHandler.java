/*
 * Maps each main-screen entry, by its kind, to exactly one destination. Kinds 0, 1, 5, 7, 8, 9 and
 * any other value open an app screen. Kind 2 shows the privacy options form, kind 3 opens the
 * developer-apps URL, and kinds 4 and 6 open system settings. Every click returns true.
 */
package unnamed;

import android.content.Intent;
import android.provider.Settings;

import androidx.preference.Preference;

import com.google.android.ump.UserMessagingPlatform;

import net.raltatia.accessibility_shortcut.R;
import net.raltatia.accessibility_shortcut.ui.ActivityAutoReboot;
import net.raltatia.accessibility_shortcut.ui.ActivityPowerConnected;
import net.raltatia.accessibility_shortcut.ui.ActivityPurchase;
import net.raltatia.accessibility_shortcut.ui.ActivitySelectionEdit;
import net.raltatia.accessibility_shortcut.ui.ActivitySetting;
import net.raltatia.accessibility_shortcut.ui.ActivityShortcut;
import net.raltatia.accessibility_shortcut.ui.ActivitySwitch;
import net.raltatia.accessibility_shortcut.ui.ActivityWaitTime;

/**
 * Opens what a main-screen entry stands for; the kind says which entry it is.
 */
public final class PreferenceClickHandler implements Preference.OnPreferenceClickListener {

    public final ActivitySetting.SettingsFragment fragment;

    public final GoogleMobileAdsConsentManager consentManager;

    public final byte kind;

    /**
     * Leaves consentManager null; the kind alone chooses the action.
     */
    public PreferenceClickHandler(ActivitySetting.SettingsFragment fragment, byte kind) {
        this.fragment = fragment;
        this.consentManager = null;
        this.kind = kind;
    }

    /**
     * Fixes the kind at 2, so a handler built this way always opens the privacy options form.
     */
    public PreferenceClickHandler(GoogleMobileAdsConsentManager consentManager, ActivitySetting.SettingsFragment fragment) {
        this.fragment = fragment;
        this.consentManager = consentManager;
        this.kind = 2;
    }

    @Override
    public final boolean onPreferenceClick(Preference preference) {
        switch (kind) {
            case 0:
                open(ActivityPurchase.class);
                break;
            case 1:
                open(ActivityWaitTime.class);
                break;
            case 2:
                // Any error passed to the callback is dropped, so a form that cannot be shown
                // gives the user no feedback.
                UserMessagingPlatform.showPrivacyOptionsForm(fragment.requireActivity(), error -> { });
                break;
            case 3:
                ActivityUtils.openUrl(fragment.requireContext(), fragment.getString(R.string.url_developer_apps));
                break;
            case 4:
                fragment.startActivity(new Intent(Settings.ACTION_ACCESSIBILITY_SETTINGS));
                break;
            case 5:
                open(ActivityShortcut.class);
                break;
            case 6:
                fragment.startActivity(new Intent(Settings.ACTION_VOICE_INPUT_SETTINGS));
                break;
            case 7:
                open(ActivityPowerConnected.class);
                break;
            case 8:
                open(ActivityAutoReboot.class);
                break;
            case 9:
                open(ActivitySwitch.class);
                break;
            // Catches every kind not listed above, including negative bytes and values over 9, and
            // sends them to the selection editor.
            default:
                open(ActivitySelectionEdit.class);
                break;
        }
        // Returning true marks the click as handled, so the Preference does not also launch its
        // own intent or fragment.
        return true;
    }

    private void open(Class<?> activity) {
        // requireContext throws if the fragment is detached when the click arrives.
        fragment.startActivity(new Intent(fragment.requireContext(), activity));
    }
}
