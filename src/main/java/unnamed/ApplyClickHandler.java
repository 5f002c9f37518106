/*
 * Click handler for the widget settings screen's apply button. It holds the widget id and manager
 * that the screen received.
 */
package unnamed;

import android.app.Activity;
import android.appwidget.AppWidgetManager;
import android.content.Intent;
import android.view.View;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import net.raltatia.accessibility_shortcut.ui.ActivitySettingWidget;

/**
 * Apply button of the widget settings: stores them under the widget's id, redraws the widget and
 * returns RESULT_OK with its id.
 */
public final class ApplyClickHandler implements Function1<View, Unit> {
    public final ActivitySettingWidget activity;
    public final int appWidgetId;
    public final AppWidgetManager appWidgetManager;

    public ApplyClickHandler(ActivitySettingWidget activity, int appWidgetId, AppWidgetManager appWidgetManager) {
        this.activity = activity;
        this.appWidgetId = appWidgetId;
        this.appWidgetManager = appWidgetManager;
    }

    @Override
    public final Unit invoke(View view) {
        // These are the same keys that AppHelper.updateWidget reads: for widget 42 the alpha goes
        // under widget_alpha42. apply updates the in-memory values at once, so the redraw below
        // already sees them.
        activity.appPreferences().preferences.edit()
                .putInt("widget_alpha" + appWidgetId, activity.alpha)
                .putBoolean("widget_double_tap" + appWidgetId, activity.doubleTapCheckBox.isChecked())
                .apply();
        AppHelper.updateWidget(activity, appWidgetManager, appWidgetId);
        // If this screen was opened as the widget's configuration activity, the host keeps a new
        // widget only on RESULT_OK carrying its id.
        activity.setResult(Activity.RESULT_OK, new Intent().putExtra(AppWidgetManager.EXTRA_APPWIDGET_ID, appWidgetId));
        activity.finish();
        return Unit.INSTANCE;
    }
}
