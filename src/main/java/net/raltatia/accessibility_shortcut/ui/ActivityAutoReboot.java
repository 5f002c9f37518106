/*
 * Settings screen for a scheduled automatic reboot. The activity hosts AutoRebootFragment in the
 * shared setting layout and keeps a receiver registered for power-save whitelist changes from
 * onCreate until onDestroy. The fragment shows the stored reboot time and weekdays as summaries
 * and passes any change to a schedule key to TypefaceCreator.resetAutoReboot. It shows the
 * running-schedules category only while "auto_reboot" is on, and on each resume it rechecks the
 * exact-alarm and battery-optimization permissions, marking each with an ok or ng icon.
 */
package net.raltatia.accessibility_shortcut.ui;

import android.app.AlarmManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.os.Build;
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
import androidx.preference.PreferenceCategory;

import java.text.DateFormat;
import java.util.Calendar;
import java.util.Locale;

import kotlin.text.StringsKt;

import net.raltatia.accessibility_shortcut.R;

import unnamed.ActivityUtils;
import unnamed.AutoRebootReceiver;
import unnamed.BaseActivity;
import unnamed.BasePreferenceFragment;
import unnamed.MiscUtils;
import unnamed.PreferenceClickListener;
import unnamed.TypefaceCreator;
import unnamed.ViewUtils;

public final class ActivityAutoReboot extends BaseActivity {

	@Override
	public void onCreate(@Nullable final Bundle savedInstanceState) {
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

		// Only on a first start: after recreation the FragmentManager restores the existing
		// fragment, so adding another would stack a second copy.
		if (savedInstanceState == null) {
			FragmentManager manager = getSupportFragmentManager();
			FragmentTransaction transaction = manager.beginTransaction();
			transaction.replace(R.id.fragment_container, new AutoRebootFragment());
			transaction.commit();
		}

		IntentFilter intentFilter = new IntentFilter();
		intentFilter.addAction("android.os.action.POWER_SAVE_WHITELIST_CHANGED");
		// The highest priority places this receiver ahead of lower-priority receivers when the
		// broadcast is delivered in order.
		intentFilter.setPriority(Integer.MAX_VALUE);
		registerReceiver(this.rebootReceiver, intentFilter);
	}

	@Override
	public void onDestroy() {
		// Unregistering a receiver that is not registered throws, so each failure is swallowed and
		// super.onDestroy still runs.
		for (BroadcastReceiver broadcastReceiver : new BroadcastReceiver[]{this.rebootReceiver}) {
			try {
				unregisterReceiver(broadcastReceiver);
			} catch (Exception ignored) {
			}
		}
		super.onDestroy();
	}

	@Override
	public boolean onOptionsItemSelected(@NonNull final MenuItem item) {
		int id = item.getItemId();
		// The toolbar's up arrow is routed to the back dispatcher, so it behaves exactly like the
		// back key.
		if (id == android.R.id.home) {
			getOnBackPressedDispatcher().onBackPressed();
			return true;
		}

		return super.onOptionsItemSelected(item);
	}

	/**
	 * Created together with the activity and shared by onCreate, which registers it, and
	 * onDestroy, which unregisters it.
	 */
	public final AutoRebootReceiver rebootReceiver = new AutoRebootReceiver(this, (byte) 0);

	public static final class AutoRebootFragment
		extends BasePreferenceFragment {

		public PreferenceCategory mCateRunningSchedules;
		public Preference mAutoRebootTime;
		public Preference mAutoRebootWeek;
		public Preference mScheduleExactAlarms;
		public Preference mIgnoreBatteryOptimizations;

		@Override
		public void onCreatePreferences(@Nullable Bundle savedInstanceState, @Nullable final String rootKey) {
			// Load the preferences from an XML resource
			setPreferencesFromResource(R.xml.pref_auto_reboot, rootKey);

			// findPreference results are used without null checks, so every key looked up here
			// must exist in pref_auto_reboot. Each preference is kept in a field because the
			// summary updaters and onResume reuse it.
			Preference autoRebootTime = findPreference("auto_reboot_time");
			this.mAutoRebootTime = autoRebootTime;
			autoRebootTime.setOnPreferenceClickListener(new PreferenceClickListener(this, (byte) 0));
			updateRebootTime();

			Preference autoRebootWeek = findPreference("auto_reboot_week");
			this.mAutoRebootWeek = autoRebootWeek;
			autoRebootWeek.setOnPreferenceClickListener(new PreferenceClickListener(this, (byte) 1));
			updateRebootWeekSummary();

			Preference scheduleRunning = findPreference("cate_running_schedules");
			this.mCateRunningSchedules = (PreferenceCategory) scheduleRunning;

			Preference scheduleExactAlarms = findPreference("schedule_exact_alarms");
			this.mScheduleExactAlarms = scheduleExactAlarms;
			scheduleExactAlarms.setOnPreferenceClickListener(new PreferenceClickListener(this, (byte) 2));
			// The exact-alarm permission only exists from API 31, so on older releases this item
			// is hidden.
			if (Build.VERSION.SDK_INT < 31)
				scheduleExactAlarms.setVisible(false);

			Preference ignoreBatteryOptimizations = findPreference("ignore_battery_optimizations");
			this.mIgnoreBatteryOptimizations = ignoreBatteryOptimizations;
			ignoreBatteryOptimizations.setOnPreferenceClickListener(new PreferenceClickListener(this, (byte) 3));
		}

		@Override
		public void onSharedPreferenceChanged(@NonNull final SharedPreferences sharedPreferences, @Nullable final String key) {
			if (key == null)
				return;
			// Only the time, weekday, master-switch and "use_alarm_clock" keys reach the reset
			// below; every other key returns here with nothing changed.
			switch (key) {
				case "auto_reboot_hour":
				case "auto_reboot_minute":
				case "auto_reboot_week1":
				case "auto_reboot_week2":
				case "auto_reboot_week3":
				case "auto_reboot_week4":
				case "auto_reboot_week5":
				case "auto_reboot_week6":
				case "auto_reboot_week7":
					break;

				case "auto_reboot":
				case "use_alarm_clock":
					break;

				default:
					return;
			}

			Context context = requireContext();
			TypefaceCreator.resetAutoReboot(context);

			// Only the master switch changes what is visible: the running-schedules category
			// follows its new value, read as false when unset.
			if (key.equals("auto_reboot")) {
				Preference schedule = this.mCateRunningSchedules;
				schedule.setVisible(appPreferences().preferences.getBoolean("auto_reboot", false));
			}
		}

		@Override
		public void onResume() {
			super.onResume();

			// The category's visibility is not set in onCreatePreferences, so this is where it
			// first follows the stored switch, and it is read again on every return to the screen.
			Preference schedule = this.mCateRunningSchedules;
			schedule.setVisible(appPreferences().preferences.getBoolean("auto_reboot", false));

			Context context = requireContext();
			boolean isAllowed = true;
			// Below API 31 the exact-alarm check is skipped and treated as allowed.
			if (Build.VERSION.SDK_INT >= 31) {
				AlarmManager alarmManager = context.getSystemService(AlarmManager.class);
				isAllowed = alarmManager.canScheduleExactAlarms();
			}
			Preference preference = this.mScheduleExactAlarms;
			// When not allowed, a new line with the please-allow text is appended, giving
			// "<summary>\n<please allow>"; when allowed the summary stays plain.
			preference.setSummary(getString(R.string.pref_schedule_exact_alarms_summary) +
					(isAllowed ? "" : MiscUtils.concatTwo("\n", getString(R.string.str_please_allow))));
			preference.setIcon(isAllowed ? R.drawable.ic_stat_ok : R.drawable.ic_stat_ng);

			// The same flag is reused for the battery-optimization check, which is shown the same
			// way.
			isAllowed = ActivityUtils.isIgnoringBatteryOptimizations(requireContext());
			Preference powerSaving = this.mIgnoreBatteryOptimizations;
			powerSaving.setSummary(getString(R.string.pref_ignore_battery_optimizations_summary) +
					(isAllowed ? "" : MiscUtils.concatTwo("\n", getString(R.string.str_please_allow))));
			powerSaving.setIcon(isAllowed ? R.drawable.ic_stat_ok : R.drawable.ic_stat_ng);
		}

		public void updateRebootTime() {
			Preference preference = this.mAutoRebootTime;
			Calendar calendar;
			DateFormat df;

			// Defaults to 03:00 when nothing is stored.
			int hourOfDay = appPreferences().preferences.getInt("auto_reboot_hour", 3);
			int minute = appPreferences().preferences.getInt("auto_reboot_minute", 0);

			// Today's date with the stored hour and minute and zeroed seconds serves only for
			// formatting; hour 3 and minute 0 give a short-style string such as "3:00 AM" in a US
			// English locale.
			calendar = Calendar.getInstance();
			calendar.set(Calendar.HOUR_OF_DAY, hourOfDay);
			calendar.set(Calendar.MINUTE, minute);
			calendar.set(Calendar.SECOND, 0);
			calendar.set(Calendar.MILLISECOND, 0);
			df = DateFormat.getTimeInstance(DateFormat.SHORT, Locale.getDefault());
			String timeString = df.format(calendar.getTime());

			preference.setSummary(timeString);
		}

		public void updateRebootWeekSummary() {
			Preference preference = this.mAutoRebootWeek;
			Context context = requireContext();

			boolean week1 = appPreferences().isWeekdayEnabled(1);
			boolean week2 = appPreferences().isWeekdayEnabled(2);
			boolean week3 = appPreferences().isWeekdayEnabled(3);
			boolean week4 = appPreferences().isWeekdayEnabled(4);
			boolean week5 = appPreferences().isWeekdayEnabled(5);
			boolean week6 = appPreferences().isWeekdayEnabled(6);
			boolean week7 = appPreferences().isWeekdayEnabled(7);
			// Each enabled day adds a space and its name, so the trim below removes only the
			// leading space; with days 1 and 7 enabled the summary reads "<week1> <week7>", and
			// with none it is empty.
			StringBuilder weekTitle = new StringBuilder();
			if (week1) {
				weekTitle.append(" ").append(context.getString(R.string.str_week1));
			}
			if (week2) {
				weekTitle.append(" ").append(context.getString(R.string.str_week2));
			}
			if (week3) {
				weekTitle.append(" ").append(context.getString(R.string.str_week3));
			}
			if (week4) {
				weekTitle.append(" ").append(context.getString(R.string.str_week4));
			}
			if (week5) {
				weekTitle.append(" ").append(context.getString(R.string.str_week5));
			}
			if (week6) {
				weekTitle.append(" ").append(context.getString(R.string.str_week6));
			}
			if (week7) {
				weekTitle.append(" ").append(context.getString(R.string.str_week7));
			}

			preference.setSummary(StringsKt.trim(weekTitle.toString()).toString());
		}
	}

}
