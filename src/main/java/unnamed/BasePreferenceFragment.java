/*
 * Base class for the preference screens. It gives subclasses a PreferenceStore created on first
 * use, and registers the fragment as a change listener on its preference manager's
 * SharedPreferences only between onResume and onPause. The default change handler is empty, for
 * subclasses to override.
 */
package unnamed;

import android.content.SharedPreferences;

import androidx.preference.PreferenceFragmentCompat;

/**
 * Base of the app's preference screens. While resumed it listens to changes of the settings.
 */
public abstract class BasePreferenceFragment extends PreferenceFragmentCompat
        implements SharedPreferences.OnSharedPreferenceChangeListener {

    private PreferenceStore preferenceStore;

    public final PreferenceStore appPreferences() {
        // The store is created lazily because requireContext throws before the fragment is
        // attached.
        if (preferenceStore == null) {
            preferenceStore = new PreferenceStore(requireContext());
        }
        return preferenceStore;
    }

    @Override
    public void onResume() {
        super.onResume();
        getPreferenceManager().getSharedPreferences().registerOnSharedPreferenceChangeListener(this);
    }

    @Override
    public void onPause() {
        // The listener is removed before super.onPause, mirroring its registration after
        // super.onResume, so no change callbacks arrive while paused.
        getPreferenceManager().getSharedPreferences().unregisterOnSharedPreferenceChangeListener(this);
        super.onPause();
    }

    @Override
    public void onSharedPreferenceChanged(SharedPreferences sharedPreferences, String key) {
    }
}
