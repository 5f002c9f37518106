/*
 * Shows an edit screen for one switch entry passed in the launching intent under the key
 * "data_switch". It fills the app icon and name, the target switch summary, the shortcut name and
 * the lock screen box from that entry. It wires each button to a SwitchEditAction picked by a byte
 * code. The result is preset to cancelled before anything is read, so it stays that way unless a
 * later setResult replaces it. Window sizing is adjusted at creation and again on each
 * configuration change. VisibilityTracker is set on resume and cleared on finish.
 */
package net.raltatia.accessibility_shortcut.ui;

import android.content.Intent;
import android.content.res.Configuration;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.Window;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.google.android.material.checkbox.MaterialCheckBox;
import com.google.android.material.textfield.TextInputEditText;

import java.util.ArrayList;

import kotlin.Pair;

import net.raltatia.accessibility_shortcut.R;
import net.raltatia.accessibility_shortcut.model.DataSwitch;

import unnamed.AccessibilityShortcutHelper;
import unnamed.BaseActivity;
import unnamed.SwitchEditAction;
import unnamed.SwitchRegistry;
import unnamed.TaggedDispatcher;
import unnamed.VisibilityTracker;
import unnamed.WindowUtil;

// スイッチの編集Activity
public final class ActivitySwitchEdit extends BaseActivity {

    /**
     * Result code set at the start of onCreate, so the caller receives it even when the screen
     * closes early, for example when the intent has no extras.
     */
    public static final int resultCancelled = 0;

    public Button       lookSwitchButton;
    public LinearLayout targetSwitchLayout;
    public TextView     targetSwitchSummary;

    public MaterialCheckBox lockScreenCheckBox;

    public DataSwitch dataSwitch;

    public TextInputEditText shortcutNameEdit;

    public final TaggedDispatcher actionHandler = new TaggedDispatcher(this, (byte) 4);

    @Override
    public void finish() {
        // The flag is cleared before super.finish, so it is reset on every exit path, including
        // the early finish in onCreate.
        VisibilityTracker.setVisible(this, false);
        super.finish();
    }

    @Override
    public void onConfigurationChanged(final Configuration configuration) {
        // These getClass calls act as null checks: a null value throws NullPointerException here
        // instead of later inside WindowUtil.
        configuration.getClass();
        super.onConfigurationChanged(configuration);
        // 画面構成に合わせてウィンドウを調整する
        Window window = getWindow();
        window.getClass();
        DisplayMetrics displayMetrics = getResources().getDisplayMetrics();
        displayMetrics.getClass();
        // Repeats the onCreate window adjustment with the new configuration, so the window follows
        // rotation or resizing.
        WindowUtil.adjustWindow(window, displayMetrics, configuration, true);
    }

    @Override
    public void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_switch_edit);
        // 画面構成に合わせてウィンドウを調整する
        {
            Window window = getWindow();
            window.getClass();
            DisplayMetrics displayMetrics = getResources().getDisplayMetrics();
            displayMetrics.getClass();
            Configuration configuration = getResources().getConfiguration();
            configuration.getClass();
            WindowUtil.adjustWindow(window, displayMetrics, configuration, true);
        }

        // ユーザ操作によるActivity終了を無効にする
        setFinishOnTouchOutside(false);

        setResult(resultCancelled, new Intent());

        // Intent から DataSwitch を取得する
        Bundle extra = getIntent().getExtras();
        // With no extras there is nothing to edit, so the screen closes with the preset cancelled
        // result.
        if (extra == null) {
            finish();
            return;
        }

        Object parcel;
        // On API 34 and above the typed getParcelable filters by class; older releases use the
        // untyped call and a manual isInstance check, so a value of the wrong type becomes null in
        // both branches.
        if (Build.VERSION.SDK_INT >= 34) {
            parcel = extra.getParcelable("data_switch", DataSwitch.class);
        } else {
            parcel = extra.getParcelable("data_switch");
            if (!DataSwitch.class.isInstance(parcel)) {
                parcel = null;
            }
        }
        // A missing or wrongly typed parcel throws NullPointerException here.
        parcel.getClass();
        dataSwitch = (DataSwitch) parcel;

        String packageName = dataSwitch.getPackageName();
        // The returned Pair holds the app name first and its icon second, cast below.
        Pair app_info = AccessibilityShortcutHelper.resolveShortcutInfo(this, packageName, dataSwitch.getActivityName());

        String appName = (String) app_info.getFirst();
        Drawable icon = (Drawable) app_info.getSecond();

        //--------------
        // Viewを取得
        //--------------

        ((ImageView) findViewById(R.id.iv_icon)).setImageDrawable(icon);
        ((TextView) findViewById(R.id.tv_app_name)).setText(appName);

        lookSwitchButton = (Button) findViewById(R.id.bt_look_switch);
        // Each button gets its own SwitchEditAction, and the byte codes 0 to 3 select the
        // behaviour.
        lookSwitchButton.setOnClickListener(new SwitchEditAction(this, (byte) 0)::invoke);

        targetSwitchLayout = (LinearLayout) findViewById(R.id.ll_target_switch);
        targetSwitchLayout.setOnClickListener(new SwitchEditAction(this, (byte) 1)::invoke);
        targetSwitchSummary = (TextView) findViewById(R.id.tv_target_switch_summary);
        targetSwitchSummary.setText(dataSwitch.getTargetSwitch());
        shortcutNameEdit = (TextInputEditText) findViewById(R.id.et_shortcut_name);
        shortcutNameEdit.setText(dataSwitch.getShortcutName());
        lockScreenCheckBox = (MaterialCheckBox) findViewById(R.id.cb_lock_screen);
        // The lock screen setting is stored as an int and only 1 checks the box; 0 or any other
        // value leaves it unchecked.
        lockScreenCheckBox.setChecked(dataSwitch.getLockScreen() == 1);

        // キャンセルボタン
        findViewById(R.id.bt_cancel).setOnClickListener(new SwitchEditAction(this, (byte) 2)::invoke);

        // OKボタン
        findViewById(R.id.bt_ok).setOnClickListener(new SwitchEditAction( this, (byte) 3)::invoke);

        ArrayList<DataSwitch> datas = new ArrayList<DataSwitch>();

        // Creates the shared registry on first use.
        SwitchRegistry instance = SwitchRegistry.instance;
        if (instance == null) {
            instance = new SwitchRegistry();
            SwitchRegistry.instance = instance;
        }
        // Every creation of this screen replaces the registry value with a new empty list.
        instance.setValue(datas);
    }

    @Override
    public void onResume() {
        super.onResume();
        VisibilityTracker.setVisible(this, true);
    }
}
