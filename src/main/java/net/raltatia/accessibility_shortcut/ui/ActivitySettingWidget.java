/*
 * Lets the user configure one home-screen widget instance. It reads the widget id from the
 * launching intent and loads that id's stored opacity and double-tap flag from per-id preference
 * keys. It shows these values and passes the apply click, with the id and AppWidgetManager, to
 * ApplyClickHandler. A cancelled result is set before anything else, so leaving without applying
 * reports a cancel.
 */
package net.raltatia.accessibility_shortcut.ui;

import android.appwidget.AppWidgetManager;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.activity.EdgeToEdge;
import androidx.appcompat.widget.Toolbar;

import com.google.android.material.checkbox.MaterialCheckBox;

import java.util.Arrays;

import kotlin.jvm.internal.Intrinsics;

import net.raltatia.accessibility_shortcut.R;

import unnamed.ApplyClickHandler;
import unnamed.BaseActivity;
import unnamed.CallbackDispatcher;
import unnamed.TaggedDispatcher;
import unnamed.ViewClickListener;
import unnamed.ViewUtils;

public final class ActivitySettingWidget extends BaseActivity {

    /**
     * Opacity in percent, shown as "N%". It defaults to 100 when the widget has no stored value.
     */
    public int alpha;
    public MaterialCheckBox doubleTapCheckBox;
    public boolean doubleTap;
    public TextView mTvWidgetAlphaSummary;
    public final TaggedDispatcher resultDispatcher = new TaggedDispatcher(this, (byte) 3);

    public ActivitySettingWidget() {
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        EdgeToEdge.enable(this);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_setting_widget);
        setSupportActionBar((Toolbar) findViewById(R.id.toolbar));
        View rootContent = findViewById(R.id.root_content);
        rootContent.getClass();
        ViewUtils.applyInsets(rootContent, 26);
        View nestedScroll = findViewById(R.id.nested_scroll);
        nestedScroll.getClass();
        ViewUtils.applyInsets(nestedScroll, 23);
        View applyButton = findViewById(R.id.bt_apply);
        applyButton.getClass();
        ViewUtils.applyButtonInsets(applyButton);
        Intent intent = getIntent();
        // Stays 0 when the intent or the extra is missing; 0 is
        // AppWidgetManager.INVALID_APPWIDGET_ID.
        int appWidgetId = 0;
        if (intent != null) {
            Bundle extras = intent.getExtras();
            if (extras != null) {
                appWidgetId = extras.getInt("appWidgetId", 0);
            }
        }
        // Set up front so leaving without applying reports a cancelled configuration for this id.
        setResult(RESULT_CANCELED, new Intent().putExtra("appWidgetId", appWidgetId));
        AppWidgetManager appWidgetManager = AppWidgetManager.getInstance(this);
        SharedPreferences sharedPreferences = appPreferences().preferences;
        // Keys end with the widget id. For example, widget 42 reads "widget_alpha42" and
        // "widget_double_tap42", so each instance keeps its own settings.
        StringBuilder alphaKey = new StringBuilder("widget_alpha");
        alphaKey.append(appWidgetId);
        this.alpha = sharedPreferences.getInt(alphaKey.toString(), 100);
        this.doubleTap = appPreferences().preferences.getBoolean("widget_double_tap" + appWidgetId, false);
        View alphaSummaryView = findViewById(R.id.tv_widget_alpha_summary);
        alphaSummaryView.getClass();
        this.mTvWidgetAlphaSummary = (TextView) alphaSummaryView;
        View alphaRow = findViewById(R.id.ll_widget_alpha);
        alphaRow.getClass();
        alphaRow.setOnClickListener(new ViewClickListener(new CallbackDispatcher(this, (byte) 4)));
        // Called once here so the summary matches the loaded value before any click changes it.
        updateAlphaSummary();
        View doubleTapView = findViewById(R.id.cb_widget_double_tap);
        doubleTapView.getClass();
        MaterialCheckBox materialCheckBox = (MaterialCheckBox) doubleTapView;
        this.doubleTapCheckBox = materialCheckBox;
        materialCheckBox.setChecked(this.doubleTap);
        View applyButtonForClick = findViewById(R.id.bt_apply);
        applyButtonForClick.getClass();
        applyButtonForClick.setOnClickListener(new ViewClickListener(new ApplyClickHandler(this, appWidgetId, appWidgetManager)));
    }

    /**
     * Valid only after onCreate has assigned mTvWidgetAlphaSummary; before that it throws. With
     * alpha 75, it shows "75%".
     */
    public final void updateAlphaSummary() {
        TextView textView = this.mTvWidgetAlphaSummary;
        if (textView == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mTvWidgetAlphaSummary");
            throw null;
        }
        // A null locale means no localization is applied, and "%%" produces a literal percent
        // sign.
        textView.setText(String.format(null, "%d%%", Arrays.copyOf(new Object[]{Integer.valueOf(this.alpha)}, 1)));
    }
}
