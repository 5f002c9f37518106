package net.raltatia.accessibility_shortcut.ui;

import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;

import androidx.appcompat.widget.Toolbar;
import androidx.preference.EditTextPreference;
import androidx.preference.Preference;

import net.raltatia.accessibility_shortcut.R;

import unnamed.BasePreferenceFragment;
import unnamed.DelayTimeSummaryProvider;
import unnamed.DialogClickHandler;
import unnamed.MenuUtil;
import unnamed.ThemeUtil;
import unnamed.b81;
import unnamed.fl0;
import unnamed.fn2;
import unnamed.j42;
import unnamed.j5;
import unnamed.ji;
import unnamed.uh;
import unnamed.z91;

public final class ActivityWaitTime extends ji {

    public static final int defaultValue = 0;

    @Override
    public void onCreate(final Bundle savedInstanceState) {
        // Applied before super.onCreate and setContentView so the views inflate with this theme.
        ThemeUtil.applyTheme(this);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_setting);

        Toolbar mToolbar = (Toolbar) findViewById(R.id.toolbar);
        w(mToolbar);
        fn2 actionBar = o();
        if (actionBar != null) {
            actionBar.A(true);
        }

        j5.d(findViewById(R.id.root_content), 26);
        j5.d(findViewById(R.id.nested_scroll), 23);

        // 初回のみ設定フラグメントを配置する
        if (savedInstanceState == null) {
            // On recreation the saved state already brings the fragment back, and adding it again
            // would stack a second copy in the container.
            fl0 fm = p();
            uh ft = new uh(fm);
            ft.i(R.id.fragment_container, new WaitTimeFragment());
            ft.e();
        }
    }

    @Override
    public boolean onCreateOptionsMenu(final Menu menu) {
        // Throws NullPointerException at once on a null menu.
        menu.getClass();
        if (menu instanceof z91) {
            ((z91)menu).s = true;
        }

        MenuUtil.setupMenu(menu);
        getMenuInflater().inflate(R.menu.menu_wait_time, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(final MenuItem item) {
        item.getClass();
        int id = item.getItemId();

        // 「戻る」ボタン押下
        if (id == android.R.id.home) {
            i().c();
            return true;

        // 「初期化」ボタン押下
        } else if (id == R.id.M_INIT) {
            b81 builder = new b81(this);
            builder.o(R.string.menu_init);
            builder.k(R.string.msg_init_wait_time);
            builder.m(null);
            // Nothing is reset in this method. Only the OK button's handler, tagged 1, acts, so
            // leaving the dialog any other way changes nothing.
            builder.n(android.R.string.ok, new DialogClickHandler(this, (byte) 1));
            builder.i();
            return true;
        } else {
            return super.onOptionsItemSelected(item);
        }
    }

    /**
     * WaitTime設定のフラグメント
     */
    public static final class WaitTimeFragment extends BasePreferenceFragment {
        public EditTextPreference mScreenshotDelayTime;
        public EditTextPreference mClearRecentsDelayTime;
        public EditTextPreference mRebootDelayTime;
        public EditTextPreference mSwitchDelayTime;

        @Override
        public void T(String rootKey) {
            // XmlからPreferenceを読み込み
            U(R.xml.pref_wait_time, rootKey);

            // Preference を SummaryProvider 付きの EditTextPreference として取得
            Preference preference = S("screenshot_delay_time");
            // The key must exist in pref_wait_time. A missing key throws NullPointerException
            // here, before the cast.
            preference.getClass();
            mScreenshotDelayTime = (EditTextPreference) preference;
            // Each delay preference gets its own provider tag: 1 screenshot, 2 clear recents, 3
            // reboot, 4 switch. Keep tags and preferences matched.
            mScreenshotDelayTime.U = new DelayTimeSummaryProvider((byte) 1);
            // The stored delay is formatted into str_delay_time when the screen is built.
            // onSharedPreferenceChanged repeats this after each change, so both places must use
            // the same getter.
            mScreenshotDelayTime.v(
                    l().getString(R.string.str_delay_time, getSettings().getScreenshotDelayTime())
            );

            preference = S("clear_recents_delay_time");
            preference.getClass();
            mClearRecentsDelayTime = (EditTextPreference) preference;
            mClearRecentsDelayTime.U = new DelayTimeSummaryProvider((byte) 2);
            mClearRecentsDelayTime.v(
                    l().getString(R.string.str_delay_time, getSettings().getClearRecentsDelayTime())
            );

            preference = (Preference) S("reboot_delay_time");
            preference.getClass();
            mRebootDelayTime = (EditTextPreference) preference;
            mRebootDelayTime.U = new DelayTimeSummaryProvider((byte) 3);
            mRebootDelayTime.v(
                    l().getString(R.string.str_delay_time, getSettings().getRebootDelayTime())
            );

            preference = S("switch_delay_time");
            preference.getClass();
            mSwitchDelayTime = (EditTextPreference) preference;
            mSwitchDelayTime.U = new DelayTimeSummaryProvider((byte) 4);
            mSwitchDelayTime.v(
                    l().getString(R.string.str_delay_time, getSettings().getSwitchDelayTime())
            );
        }

        @Override
        public void onSharedPreferenceChanged(SharedPreferences sharedPreferences, String key) {
            // A null key arrives when the preferences are cleared as a whole, and nothing is
            // refreshed then.
            if (key == null) {
                return;
            }
            // Keys must match those looked up in T. Any other key falls through with no effect.
            switch (key) {
                case "screenshot_delay_time":
                    // When j42.T holds for the stored value, A("0") runs first, so the text built
                    // next reads the setting after that step.
                    if (j42.T(getSettings().getScreenshotDelayTime())) {
                        mScreenshotDelayTime.A("0");
                    }
                    mScreenshotDelayTime.v(
                            l().getString(R.string.str_delay_time, getSettings().getScreenshotDelayTime())
                    );
                    break;

                case "clear_recents_delay_time":
                    if (j42.T(getSettings().getClearRecentsDelayTime())) {
                        mClearRecentsDelayTime.A("0");
                    }
                    mClearRecentsDelayTime.v(
                            l().getString(R.string.str_delay_time, getSettings().getClearRecentsDelayTime())
                    );
                    break;

                case "reboot_delay_time":
                    if (j42.T(getSettings().getRebootDelayTime())) {
                        mRebootDelayTime.A("0");
                    }
                    mRebootDelayTime.v(
                            l().getString(R.string.str_delay_time, getSettings().getRebootDelayTime())
                    );
                    break;

                case "switch_delay_time":
                    if (j42.T(getSettings().getSwitchDelayTime())) {
                        mSwitchDelayTime.A("0");
                    }
                    mSwitchDelayTime.v(
                            l().getString(R.string.str_delay_time, getSettings().getSwitchDelayTime())
                    );
                    break;
            }
        }
    }
}
