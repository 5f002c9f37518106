package unnamed;

import android.app.PendingIntent;
import android.appwidget.AppWidgetManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.SystemClock;
import android.util.SparseLongArray;
import android.widget.RemoteViews;

import net.raltatia.accessibility_shortcut.R;
import net.raltatia.accessibility_shortcut.WidgetClearRecents;
import net.raltatia.accessibility_shortcut.WidgetEndCall;
import net.raltatia.accessibility_shortcut.WidgetLockScreen;
import net.raltatia.accessibility_shortcut.WidgetNotifications;
import net.raltatia.accessibility_shortcut.WidgetPowerDialog;
import net.raltatia.accessibility_shortcut.WidgetQuickSettings;
import net.raltatia.accessibility_shortcut.WidgetReboot;
import net.raltatia.accessibility_shortcut.WidgetRecents;
import net.raltatia.accessibility_shortcut.WidgetSelectionMenu;
import net.raltatia.accessibility_shortcut.WidgetTakeScreenshot;
import net.raltatia.accessibility_shortcut.WidgetTorch;
import net.raltatia.accessibility_shortcut.WidgetVolume;

/**
 * What the widgets have in common: each shows its action's icon at the widget's alpha and starts
 * the action's shortcut activity when tapped. Settings are kept per widget id ("widget_alpha" and
 * "widget_double_tap" followed by the id).
 */
public final class AppHelper {

    /** Tap of a widget set to run on double tap: a broadcast to its own provider. */
    public static final String ACTION_WIDGET_CLICK = "net.raltatia.accessibility_shortcut.action.WIDGET_CLICK";

    /** A second tap within this time runs the action. */
    public static final long DOUBLE_TAP_TIMEOUT = 500L;

    private static final Class<?>[] WIDGETS = {
            WidgetClearRecents.class, WidgetEndCall.class, WidgetLockScreen.class, WidgetNotifications.class,
            WidgetPowerDialog.class, WidgetQuickSettings.class, WidgetReboot.class, WidgetRecents.class,
            WidgetSelectionMenu.class, WidgetTakeScreenshot.class, WidgetTorch.class, WidgetVolume.class,
    };

    private static final String[] ACTIONS = {
            "net.raltatia.accessibility_shortcut.ACTION_CLEAR_RECENTS", "net.raltatia.accessibility_shortcut.ACTION_END_CALL",
            "net.raltatia.accessibility_shortcut.ACTION_LOCK_SCREEN", "net.raltatia.accessibility_shortcut.ACTION_NOTIFICATIONS",
            "net.raltatia.accessibility_shortcut.ACTION_POWER_DIALOG", "net.raltatia.accessibility_shortcut.ACTION_QUICK_SETTINGS",
            "net.raltatia.accessibility_shortcut.ACTION_REBOOT", "net.raltatia.accessibility_shortcut.ACTION_RECENTS",
            "net.raltatia.accessibility_shortcut.ACTION_SELECTION_MENU", "net.raltatia.accessibility_shortcut.ACTION_TAKE_SCREENSHOT",
            "net.raltatia.accessibility_shortcut.ACTION_TORCH", "net.raltatia.accessibility_shortcut.ACTION_VOLUME",
    };

    /** Time of the last single tap, by widget id. */
    private static final SparseLongArray lastTaps = new SparseLongArray();

    private AppHelper() {
    }

    public static void onWidgetsUpdate(Context context, AppWidgetManager appWidgetManager, int[] appWidgetIds) {
        for (int appWidgetId : appWidgetIds) {
            updateWidget(context, appWidgetManager, appWidgetId);
        }
    }

    /**
     * Draws one widget: its action's icon at its alpha (0 to 100), and its click. A plain tap starts
     * the action's shortcut activity; with double tap on, the tap goes to the provider first.
     */
    public static void updateWidget(Context context, AppWidgetManager appWidgetManager, int appWidgetId) {
        Class<?> provider = null;
        for (Class<?> widget : WIDGETS) {
            for (int id : appWidgetManager.getAppWidgetIds(new ComponentName(context, widget))) {
                if (id == appWidgetId) {
                    provider = widget;
                }
            }
        }
        if (provider == null) {
            return;
        }
        String action = getWidgetAction(provider.getName());
        SharedPreferences preferences = new PreferenceStore(context).preferences;
        int alpha = preferences.getInt("widget_alpha" + appWidgetId, 100);
        boolean doubleTap = preferences.getBoolean("widget_double_tap" + appWidgetId, false);

        RemoteViews views = new RemoteViews(context.getPackageName(), R.layout.widget_shortcut);
        // The selection menu's own icon; the shortcut icons list only the actions it offers.
        views.setImageViewResource(R.id.iv_widget, provider == WidgetSelectionMenu.class ? R.mipmap.ic_selection_menu : AccessibilityShortcutHelper.getShortcutIconRes(action));
        views.setInt(R.id.iv_widget, "setImageAlpha", alpha * 255 / 100);
        PendingIntent click;
        if (doubleTap) {
            Intent intent = new Intent(context, provider).setAction(ACTION_WIDGET_CLICK).putExtra(AppWidgetManager.EXTRA_APPWIDGET_ID, appWidgetId);
            click = PendingIntent.getBroadcast(context, appWidgetId, intent, PendingIntent.FLAG_IMMUTABLE | PendingIntent.FLAG_UPDATE_CURRENT);
        } else {
            click = ActivityUtils.getPendingActivity(context, appWidgetId, AccessibilityShortcutHelper.createShortcutIntent(context, action, false));
        }
        views.setOnClickPendingIntent(R.id.iv_widget, click);
        appWidgetManager.updateAppWidget(appWidgetId, views);
    }

    /**
     * The provider already handled the APPWIDGET_* broadcasts; this takes the taps of widgets set
     * to double tap, and runs the action on the second tap in time.
     */
    public static void onWidgetReceive(Context context, Intent intent) {
        if (!ACTION_WIDGET_CLICK.equals(intent.getAction()) || intent.getComponent() == null) {
            return;
        }
        int appWidgetId = intent.getIntExtra(AppWidgetManager.EXTRA_APPWIDGET_ID, AppWidgetManager.INVALID_APPWIDGET_ID);
        long now = SystemClock.elapsedRealtime();
        long lastTap = lastTaps.get(appWidgetId, -1L);
        if (lastTap >= 0 && now - lastTap <= DOUBLE_TAP_TIMEOUT) {
            lastTaps.delete(appWidgetId);
            AccessibilityShortcutHelper.startShortcutActivity(context, getWidgetAction(intent.getComponent().getClassName()));
        } else {
            lastTaps.put(appWidgetId, now);
        }
    }

    public static void onWidgetsDeleted(Context context, int[] appWidgetIds) {
        SharedPreferences.Editor editor = new PreferenceStore(context).preferences.edit();
        for (int appWidgetId : appWidgetIds) {
            editor.remove("widget_alpha" + appWidgetId);
            editor.remove("widget_double_tap" + appWidgetId);
            lastTaps.delete(appWidgetId);
        }
        editor.apply();
    }

    /**
     * The last widget of a kind is gone; its settings went with onWidgetsDeleted, so nothing is
     * left to clear.
     */
    public static void onWidgetsDisabled(Context context) {
    }

    private static String getWidgetAction(String providerClassName) {
        for (int i = 0; i < WIDGETS.length; i++) {
            if (WIDGETS[i].getName().equals(providerClassName)) {
                return ACTIONS[i];
            }
        }
        return null;
    }
}
