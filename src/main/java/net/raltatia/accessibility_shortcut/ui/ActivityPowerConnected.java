package net.raltatia.accessibility_shortcut.ui;

import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.preference.Preference;

import net.raltatia.accessibility_shortcut.R;

import unnamed.BasePreferenceFragment;
import unnamed.BaseSettingsActivity;
import unnamed.FragmentManagerCompat;
import unnamed.FragmentTransactionBuilder;
import unnamed.SupportActionBar;
import unnamed.TaggedDispatcher;
import unnamed.ThemeHelper;
import unnamed.WindowInsetsHelper;

/**
 * Settings screen for the power-connected options, hosting PowerConnectedFragment.
 */
public final class ActivityPowerConnected extends BaseSettingsActivity {

	@Override
	public void onCreate(@Nullable Bundle savedInstanceState) {
		// The theme must be applied before super.onCreate so it is in effect when the layout is
		// inflated.
		ThemeHelper.applyTheme(this);
		super.onCreate(savedInstanceState);

		// Bind views
		setContentView(R.layout.activity_setting);
		setToolbar((Toolbar) findViewById(R.id.toolbar));
		SupportActionBar actionBar = getSupportActionBar();
		if (actionBar != null)
			actionBar.setDisplayHomeAsUp(true);

		View rootView = findViewById(R.id.root_content);
		WindowInsetsHelper.apply(
			rootView,
			26
		);

		View content = findViewById(R.id.nested_scroll);
		WindowInsetsHelper.apply(
			content,
			23
		);

		// Adds the fragment only on first creation; the fragment manager restores it after
		// recreation.
		if (savedInstanceState == null) {
			FragmentManagerCompat manager = getSupportFragmentManager();
			FragmentTransactionBuilder transaction = new FragmentTransactionBuilder(manager);
			transaction.replace(R.id.fragment_container, new PowerConnectedFragment());
			transaction.commit();
		}
	}

	@Override
	public boolean onOptionsItemSelected(@NonNull MenuItem item) {
		int id = item.getItemId();
		if (id == android.R.id.home) {
			getBackPressedDispatcher().onBackPressed();
			return true;
		}

		return super.onOptionsItemSelected(item);
	}

	public static final class PowerConnectedFragment
		extends BasePreferenceFragment {

		public Preference mPowerConnectedPlugged;

		@Override
		public void createPreferences(@Nullable final String rootKey) {
			// Load the preferences from an XML resource
			addPreferencesFromResource(R.xml.pref_power_connected, rootKey);

			Preference powerPlugged = findPreference("power_connected_plugged");
			this.mPowerConnectedPlugged = powerPlugged;
			powerPlugged.setOnPreferenceClickListener(new TaggedDispatcher(this, (byte) 1));
			updatePluggedSummary();
		}

		/**
		 * Summary is null when none of power sources 1 to 3 is enabled. Otherwise the enabled
		 * names are joined in order 1, 2, 3, for example sources 1 and 3 give
		 * "<plugged1>・<plugged3>".
		 */
		public void updatePluggedSummary() {
			if (!getPreferenceStore().isPowerSourceEnabled(1) &&
					!getPreferenceStore().isPowerSourceEnabled(2) &&
					!getPreferenceStore().isPowerSourceEnabled(3))
				this.mPowerConnectedPlugged.setSummary(null);
			else {
				Preference preference = this.mPowerConnectedPlugged;
				StringBuilder text = new StringBuilder();
				if (getPreferenceStore().isPowerSourceEnabled(1))
					text.append(getString(R.string.str_plugged1)).append("・");
				if (getPreferenceStore().isPowerSourceEnabled(2))
					text.append(getString(R.string.str_plugged2)).append("・");
				if (getPreferenceStore().isPowerSourceEnabled(3))
					text.append(getString(R.string.str_plugged3)).append("・");
				// Drops the single-character trailing "・". This branch appends at least one entry,
				// so the length is never below 1 here.
				text.setLength(text.length() - 1);
				preference.setSummary(text.toString());
			}
		}
	}

}
