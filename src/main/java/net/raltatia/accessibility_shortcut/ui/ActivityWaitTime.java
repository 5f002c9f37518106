/*
 * Hosts a settings screen for four delay times: screenshot, clear recents, reboot and switch. The
 * activity sets up the toolbar, edge-to-edge insets and a menu. The menu's init item asks for
 * confirmation and hands the OK click to DialogClickHandler with code 1. The nested fragment loads
 * the preference XML, looks up each of the four keys, attaches an edit-field listener and writes a
 * summary from the stored value. When a change notification arrives for one of those keys, the
 * fragment writes "0" over a blank value and rebuilds that preference's summary.
 */
package net.raltatia.accessibility_shortcut.ui;

import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;

import androidx.activity.EdgeToEdge;
import androidx.appcompat.app.ActionBar;
import androidx.appcompat.view.menu.MenuBuilder;
import androidx.appcompat.widget.Toolbar;
import androidx.core.view.MenuCompat;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.preference.EditTextPreference;
import androidx.preference.Preference;

import com.google.android.material.dialog.MaterialAlertDialogBuilder;

import kotlin.text.StringsKt;

import net.raltatia.accessibility_shortcut.R;

import unnamed.BaseActivity;
import unnamed.BasePreferenceFragment;
import unnamed.DelayTimeSummaryProvider;
import unnamed.DialogClickHandler;
import unnamed.ViewUtils;

public final class ActivityWaitTime extends BaseActivity {

    public static final int defaultValue = 0;

    @Override
    public void onCreate(final Bundle savedInstanceState) {
        // Edge-to-edge is enabled before super.onCreate and content inflation, so the window draws
        // behind the system bars; the applyInsets calls below then pad the content.
        EdgeToEdge.enable(this);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_setting);

        Toolbar mToolbar = (Toolbar) findViewById(R.id.toolbar);
        setSupportActionBar(mToolbar);
        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.setDisplayHomeAsUpEnabled(true);
        }

        // Insets are applied to the root and to the scroll container separately, each with its own
        // flag argument.
        ViewUtils.applyInsets(findViewById(R.id.root_content), 26);
        ViewUtils.applyInsets(findViewById(R.id.nested_scroll), 23);

        // 初回のみ設定フラグメントを配置する
        if (savedInstanceState == null) {
            FragmentManager fm = getSupportFragmentManager();
            FragmentTransaction ft = fm.beginTransaction();
            ft.replace(R.id.fragment_container, new WaitTimeFragment());
            ft.commit();
        }
    }

    @Override
    public boolean onCreateOptionsMenu(final Menu menu) {
        menu.getClass();
        // Only MenuBuilder offers setOptionalIconsVisible, which shows icons in the overflow menu;
        // the instanceof check keeps other Menu types from failing the cast.
        if (menu instanceof MenuBuilder) {
            ((MenuBuilder)menu).setOptionalIconsVisible(true);
        }

        // Dividers are enabled before inflation, so group boundaries in the menu resource are
        // drawn.
        MenuCompat.setGroupDividerEnabled(menu, true);
        getMenuInflater().inflate(R.menu.menu_wait_time, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(final MenuItem item) {
        item.getClass();
        int id = item.getItemId();

        // 「戻る」ボタン押下
        if (id == android.R.id.home) {
            // Routing Up through the back dispatcher means any registered back callbacks run, just
            // as for the system back gesture.
            getOnBackPressedDispatcher().onBackPressed();
            return true;

        // 「初期化」ボタン押下
        } else if (id == R.id.M_INIT) {
            MaterialAlertDialogBuilder builder = new MaterialAlertDialogBuilder(this);
            builder.setTitle(R.string.menu_init);
            builder.setMessage(R.string.msg_init_wait_time);
            builder.setNegativeButton(android.R.string.cancel, null);
            // Cancel has no listener and only dismisses; OK runs DialogClickHandler with code 1.
            builder.setPositiveButton(android.R.string.ok, new DialogClickHandler(this, (byte) 1));
            builder.show();
            return true;
        } else {
            return super.onOptionsItemSelected(item);
        }
    }

    /**
     * WaitTime設定のフラグメント
     */
    public static final class WaitTimeFragment extends BasePreferenceFragment {
        /**
         * These four fields are set in onCreatePreferences and read in onSharedPreferenceChanged,
         * so a change callback before creation would find them null.
         */
        public EditTextPreference mScreenshotDelayTime;
        public EditTextPreference mClearRecentsDelayTime;
        public EditTextPreference mRebootDelayTime;
        public EditTextPreference mSwitchDelayTime;

        @Override
        public void onCreatePreferences(Bundle savedInstanceState, String rootKey) {
            // XmlからPreferenceを読み込み
            setPreferencesFromResource(R.xml.pref_wait_time, rootKey);

            // Preference を SummaryProvider 付きの EditTextPreference として取得
            Preference preference = findPreference("screenshot_delay_time");
            // Throws NullPointerException if the key is missing from the XML.
            preference.getClass();
            mScreenshotDelayTime = (EditTextPreference) preference;
            // The listener runs when the edit dialog binds its text field; codes 1 to 4 give each
            // delay preference its own setup.
            mScreenshotDelayTime.setOnBindEditTextListener(new DelayTimeSummaryProvider((byte) 1));
            // The summary formats the stored string into str_delay_time; a stored "3" is
            // substituted into that resource's placeholder.
            mScreenshotDelayTime.setSummary(
                    requireContext().getString(R.string.str_delay_time, appPreferences().getScreenshotDelayTime())
            );

            preference = findPreference("clear_recents_delay_time");
            preference.getClass();
            mClearRecentsDelayTime = (EditTextPreference) preference;
            mClearRecentsDelayTime.setOnBindEditTextListener(new DelayTimeSummaryProvider((byte) 2));
            mClearRecentsDelayTime.setSummary(
                    requireContext().getString(R.string.str_delay_time, appPreferences().getClearRecentsDelayTime())
            );

            preference = (Preference) findPreference("reboot_delay_time");
            preference.getClass();
            mRebootDelayTime = (EditTextPreference) preference;
            mRebootDelayTime.setOnBindEditTextListener(new DelayTimeSummaryProvider((byte) 3));
            mRebootDelayTime.setSummary(
                    requireContext().getString(R.string.str_delay_time, appPreferences().getRebootDelayTime())
            );

            preference = findPreference("switch_delay_time");
            preference.getClass();
            mSwitchDelayTime = (EditTextPreference) preference;
            mSwitchDelayTime.setOnBindEditTextListener(new DelayTimeSummaryProvider((byte) 4));
            mSwitchDelayTime.setSummary(
                    requireContext().getString(R.string.str_delay_time, appPreferences().getSwitchDelayTime())
            );
        }

        @Override
        public void onSharedPreferenceChanged(SharedPreferences sharedPreferences, String key) {
            // A null key arrives when all preferences are cleared on newer Android releases, and
            // no single summary can be refreshed then.
            if (key == null) {
                return;
            }
            // Keys must match those looked up in onCreatePreferences. Any other key falls through with no effect.
            switch (key) {
                case "screenshot_delay_time":
                    // When the stored value is blank, setText("0") runs first, so the text built
                    // next reads the setting after that step.
                    if (StringsKt.isBlank(appPreferences().getScreenshotDelayTime())) {
                        mScreenshotDelayTime.setText("0");
                    }
                    mScreenshotDelayTime.setSummary(
                            requireContext().getString(R.string.str_delay_time, appPreferences().getScreenshotDelayTime())
                    );
                    break;

                case "clear_recents_delay_time":
                    // If the field is saved empty, setText("0") persists "0". That fires this
                    // method again for the same key, and that pass finds a non-blank value and
                    // only sets the summary.
                    if (StringsKt.isBlank(appPreferences().getClearRecentsDelayTime())) {
                        mClearRecentsDelayTime.setText("0");
                    }
                    mClearRecentsDelayTime.setSummary(
                            requireContext().getString(R.string.str_delay_time, appPreferences().getClearRecentsDelayTime())
                    );
                    break;

                case "reboot_delay_time":
                    if (StringsKt.isBlank(appPreferences().getRebootDelayTime())) {
                        mRebootDelayTime.setText("0");
                    }
                    mRebootDelayTime.setSummary(
                            requireContext().getString(R.string.str_delay_time, appPreferences().getRebootDelayTime())
                    );
                    break;

                case "switch_delay_time":
                    if (StringsKt.isBlank(appPreferences().getSwitchDelayTime())) {
                        mSwitchDelayTime.setText("0");
                    }
                    mSwitchDelayTime.setSummary(
                            requireContext().getString(R.string.str_delay_time, appPreferences().getSwitchDelayTime())
                    );
                    break;
            }
        }
    }
}
