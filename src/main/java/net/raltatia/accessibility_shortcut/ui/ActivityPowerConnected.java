/*
 * Settings screen for power-connection options. The activity hosts PowerConnectedFragment in the
 * shared setting layout. The fragment loads pref_power_connected, gives the plugged item a
 * TaggedDispatcher click listener, and fills that item's summary from which of power sources 1 to
 * 3 are enabled.
 */
package net.raltatia.accessibility_shortcut.ui;

import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.activity.EdgeToEdge;
import androidx.appcompat.app.ActionBar;
import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.preference.Preference;

import net.raltatia.accessibility_shortcut.R;

import unnamed.BaseActivity;
import unnamed.BasePreferenceFragment;
import unnamed.TaggedDispatcher;
import unnamed.ViewUtils;

public final class ActivityPowerConnected extends BaseActivity {

	@Override
	public void onCreate(@Nullable Bundle savedInstanceState) {
		EdgeToEdge.enable(this);
		super.onCreate(savedInstanceState);

		// Bind views
		setContentView(R.layout.activity_setting);
		setSupportActionBar((Toolbar) findViewById(R.id.toolbar));
		ActionBar actionBar = getSupportActionBar();
		if (actionBar != null)
			actionBar.setDisplayHomeAsUpEnabled(true);

		View rootView = findViewById(R.id.root_content);
		ViewUtils.applyInsets(
			rootView,
			26
		);

		View content = findViewById(R.id.nested_scroll);
		ViewUtils.applyInsets(
			content,
			23
		);

		// Only on a first start; after recreation the FragmentManager restores the fragment
		// itself.
		if (savedInstanceState == null) {
			FragmentManager manager = getSupportFragmentManager();
			FragmentTransaction transaction = manager.beginTransaction();
			transaction.replace(R.id.fragment_container, new PowerConnectedFragment());
			transaction.commit();
		}
	}

	@Override
	public boolean onOptionsItemSelected(@NonNull MenuItem item) {
		int id = item.getItemId();
		// The up arrow goes through the back dispatcher, the same as the back key.
		if (id == android.R.id.home) {
			getOnBackPressedDispatcher().onBackPressed();
			return true;
		}

		return super.onOptionsItemSelected(item);
	}

	public static final class PowerConnectedFragment
		extends BasePreferenceFragment {

		public Preference mPowerConnectedPlugged;

		@Override
		public void onCreatePreferences(@Nullable Bundle savedInstanceState, @Nullable final String rootKey) {
			// Load the preferences from an XML resource
			setPreferencesFromResource(R.xml.pref_power_connected, rootKey);

			// The lookup is not null-checked, so "power_connected_plugged" must exist in the XML;
			// the field keeps the preference for updatePluggedSummary.
			Preference powerPlugged = findPreference("power_connected_plugged");
			this.mPowerConnectedPlugged = powerPlugged;
			powerPlugged.setOnPreferenceClickListener(new TaggedDispatcher(this, (byte) 1));
			updatePluggedSummary();
		}

		public void updatePluggedSummary() {
			// With no source enabled the summary is cleared to null rather than set to an empty
			// string.
			if (!appPreferences().isPowerSourceEnabled(1) &&
					!appPreferences().isPowerSourceEnabled(2) &&
					!appPreferences().isPowerSourceEnabled(3))
				this.mPowerConnectedPlugged.setSummary(null);
			else {
				Preference preference = this.mPowerConnectedPlugged;
				// Each enabled source adds its name plus "・", and the last character is then cut,
				// so sources 1 and 3 give "<plugged1>・<plugged3>". The cut is safe because this
				// branch is reached only when at least one source is enabled, so the builder is
				// never empty.
				StringBuilder text = new StringBuilder();
				if (appPreferences().isPowerSourceEnabled(1))
					text.append(getString(R.string.str_plugged1)).append("・");
				if (appPreferences().isPowerSourceEnabled(2))
					text.append(getString(R.string.str_plugged2)).append("・");
				if (appPreferences().isPowerSourceEnabled(3))
					text.append(getString(R.string.str_plugged3)).append("・");
				text.setLength(text.length() - 1);
				preference.setSummary(text.toString());
			}
		}
	}

}
