package unnamed;

import android.content.Context;
import android.content.SharedPreferences;

import androidx.preference.PreferenceManager;

/**
 * The app's settings, kept in the default SharedPreferences that the settings screens write.
 */
public final class PreferenceStore {

    public final Context context;

    public final SharedPreferences preferences;

    public PreferenceStore(Context context) {
        this.context = context;
        this.preferences = PreferenceManager.getDefaultSharedPreferences(context);
    }

    /**
     * The one premium flag; only a completed or restored purchase sets it.
     */
    public final boolean isPurchased() {
        return preferences.getBoolean("premium", false);
    }

    public final void setPremium(boolean premium) {
        preferences.edit().putBoolean("premium", premium).apply();
    }
}
