package unnamed;

import androidx.appcompat.app.AppCompatActivity;

import kotlin.Lazy;
import kotlin.LazyKt;

/**
 * Base of the app's activities: an AppCompatActivity holding the app's settings.
 */
public class BaseActivity extends AppCompatActivity {

    public final Lazy<PreferenceStore> lazyPreferenceStore = LazyKt.lazy(() -> new PreferenceStore(getApplicationContext()));

    public final PreferenceStore appPreferences() {
        return lazyPreferenceStore.getValue();
    }
}
