/*
 * Home screen widget provider with no state of its own. Each callback first runs the
 * AppWidgetProvider version, then forwards the unchanged arguments to AppHelper.
 */
package net.raltatia.accessibility_shortcut;

import android.appwidget.AppWidgetManager;
import android.appwidget.AppWidgetProvider;
import android.content.Context;
import android.content.Intent;

import unnamed.AppHelper;

/**
 * AppWidget の各種メソッドをオーバーライドして処理をまとめた Class です。
 * それぞれに共通する onDeleted, onDisabled, onReceive, onUpdate メソッドを AppHelper で実装します。
 */
public final class WidgetVolume extends AppWidgetProvider {

    @Override public final void onDeleted(final Context context, final int[] appWidgetIds) {
        super.onDeleted(context, appWidgetIds);
        AppHelper.onWidgetsDeleted(context, appWidgetIds);
    }

    @Override public final void onDisabled(final Context context) {
        super.onDisabled(context);
        AppHelper.onWidgetsDisabled(context);
    }

    /**
     * Standard widget broadcasts are routed by super.onReceive into onUpdate, onDeleted or
     * onDisabled in this class. An update therefore reaches AppHelper.onWidgetsUpdate before
     * AppHelper.onWidgetReceive runs.
     */
    @Override public final void onReceive(final Context context, final Intent intent) {
        super.onReceive(context, intent);
        AppHelper.onWidgetReceive(context, intent);
    }

    @Override public final void onUpdate(final Context context, final AppWidgetManager appWidgetManager, final int[] appWidgetIds) {
        super.onUpdate(context, appWidgetManager, appWidgetIds);
        AppHelper.onWidgetsUpdate(context, appWidgetManager, appWidgetIds);
    }
}
