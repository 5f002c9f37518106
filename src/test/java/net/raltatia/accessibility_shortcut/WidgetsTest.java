/*
 * Checks every home-screen widget provider through ShadowAppWidgetManager, each created with the
 * shared widget_shortcut layout. The WIDGETS table drives the loop tests: column 0 holds the
 * provider, column 1 the activity a tap must start and column 2 the mipmap it must draw. Each
 * widget's settings live in the default SharedPreferences under "widget_alpha" and
 * "widget_double_tap" followed by the widget id. Tests write those keys directly and call onUpdate
 * so the provider redraws. The settings screen and the delete broadcast are checked against the
 * same keys.
 */
package net.raltatia.accessibility_shortcut;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.appwidget.AppWidgetManager;
import android.appwidget.AppWidgetProvider;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Looper;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.DialogFragment;
import androidx.preference.PreferenceManager;

import net.raltatia.accessibility_shortcut.service.ServiceAccessibility;
import net.raltatia.accessibility_shortcut.ui.ActivitySelectionMenu;
import net.raltatia.accessibility_shortcut.ui.ActivitySettingWidget;
import net.raltatia.accessibility_shortcut.ui.ActivityShortcutClearRecents;
import net.raltatia.accessibility_shortcut.ui.ActivityShortcutEndCall;
import net.raltatia.accessibility_shortcut.ui.ActivityShortcutLockScreen;
import net.raltatia.accessibility_shortcut.ui.ActivityShortcutNotifications;
import net.raltatia.accessibility_shortcut.ui.ActivityShortcutPowerDialog;
import net.raltatia.accessibility_shortcut.ui.ActivityShortcutQuickSettings;
import net.raltatia.accessibility_shortcut.ui.ActivityShortcutReboot;
import net.raltatia.accessibility_shortcut.ui.ActivityShortcutRecents;
import net.raltatia.accessibility_shortcut.ui.ActivityShortcutTakeScreenshot;
import net.raltatia.accessibility_shortcut.ui.ActivityShortcutTorch;
import net.raltatia.accessibility_shortcut.ui.ActivityShortcutVolume;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAppWidgetManager;

import java.util.List;

/**
 * Home-screen widgets: drawn with their action's icon, a tap runs the action through the shortcut
 * activity, and ActivitySettingWidget keeps each widget's alpha and double tap.
 */
@RunWith(RobolectricTestRunner.class)
public class WidgetsTest {

    /** Each widget with the shortcut activity its tap starts and the icon it shows. */
    private static final Object[][] WIDGETS = {
            {WidgetClearRecents.class, ActivityShortcutClearRecents.class, R.mipmap.ic_clear_recents},
            {WidgetEndCall.class, ActivityShortcutEndCall.class, R.mipmap.ic_end_call},
            {WidgetLockScreen.class, ActivityShortcutLockScreen.class, R.mipmap.ic_lock_screen},
            {WidgetNotifications.class, ActivityShortcutNotifications.class, R.mipmap.ic_notifications},
            {WidgetPowerDialog.class, ActivityShortcutPowerDialog.class, R.mipmap.ic_power_dialog},
            {WidgetQuickSettings.class, ActivityShortcutQuickSettings.class, R.mipmap.ic_quick_settings},
            {WidgetReboot.class, ActivityShortcutReboot.class, R.mipmap.ic_reboot},
            {WidgetRecents.class, ActivityShortcutRecents.class, R.mipmap.ic_recents},
            {WidgetSelectionMenu.class, ActivitySelectionMenu.class, R.mipmap.ic_selection_menu},
            {WidgetTakeScreenshot.class, ActivityShortcutTakeScreenshot.class, R.mipmap.ic_take_screenshot},
            {WidgetTorch.class, ActivityShortcutTorch.class, R.mipmap.ic_torch},
            {WidgetVolume.class, ActivityShortcutVolume.class, R.mipmap.ic_volume},
    };

    private Application app;
    private AppWidgetManager manager;
    /**
     * The shadow supplies createWidget, getViewFor and getAppWidgetProviderFor, which the tests
     * use in place of a launcher.
     */
    private ShadowAppWidgetManager widgets;
    private SharedPreferences preferences;

    @Before
    public void setUp() {
        app = RuntimeEnvironment.getApplication();
        manager = AppWidgetManager.getInstance(app);
        widgets = shadowOf(manager);
        preferences = PreferenceManager.getDefaultSharedPreferences(app);
    }

    @SuppressWarnings("unchecked")
    private int create(Object widget) {
        // The cast is unchecked because the table holds plain Objects; the returned value is the
        // new widget's id, which keys its preferences.
        return widgets.createWidget((Class<? extends AppWidgetProvider>) widget, R.layout.widget_shortcut);
    }

    private ImageView icon(int id) {
        // getViewFor gives the view built from the remote views last applied to that id, so it
        // reflects the latest update.
        return widgets.getViewFor(id).findViewById(R.id.iv_widget);
    }

    @Test
    public void creatingAWidgetDrawsItsIcon() {
        for (Object[] widget : WIDGETS) {
            ImageView icon = icon(create(widget[0]));
            // getCreatedFromResId returns the resource the drawable was loaded from; the
            // provider's class name is the failure message, so a bad row is easy to identify.
            assertEquals(widget[0].toString(), (int) widget[2], shadowOf(icon.getDrawable()).getCreatedFromResId());
            // 255 is full opacity, the value expected while no alpha has been stored.
            assertEquals(255, icon.getImageAlpha());
        }
    }

    @Test
    public void tappingAWidgetStartsItsShortcutActivityWhichRunsTheAction() {
        for (Object[] widget : WIDGETS) {
            // Each pass creates a new widget, and getNextStartedActivity removes the start it
            // returns, so every iteration reads its own tap's intent.
            icon(create(widget[0])).performClick();
            Intent started = shadowOf(app).getNextStartedActivity();
            assertEquals(widget[0].toString(), ((Class<?>) widget[1]).getName(), started.getComponent().getClassName());
            assertEquals(Intent.ACTION_MAIN, started.getAction());
        }
        // One widget is followed all the way to the accessibility service, to show the started
        // activity really runs its action.
        icon(create(WidgetNotifications.class)).performClick();
        Robolectric.buildActivity(ActivityShortcutNotifications.class, shadowOf(app).getNextStartedActivity()).create();
        Intent serviceIntent = shadowOf(app).getNextStartedService();
        ServiceAccessibility service = Robolectric.buildService(ServiceAccessibility.class, serviceIntent).create().startCommand(0, 1).get();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(List.of(4), shadowOf(service).getGlobalActionsPerformed());
    }

    @Test
    public void withDoubleTapOnlyTheSecondTapRunsTheAction() {
        int id = create(WidgetRecents.class);
        preferences.edit().putBoolean("widget_double_tap" + id, true).commit();
        // The preference is written after the widget exists, so onUpdate is called again to
        // rebuild it with double tap enabled.
        widgets.getAppWidgetProviderFor(id).onUpdate(app, manager, new int[]{id});

        icon(id).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // The first tap only arms the widget and starts nothing.
        assertNull(shadowOf(app).getNextStartedActivity());

        icon(id).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(ActivityShortcutRecents.class.getName(), shadowOf(app).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void settingsScreenAppliesAlphaAndDoubleTapToItsWidget() {
        int id = create(WidgetTorch.class);
        // The intent mirrors a launcher's configure request: the configure action plus the widget
        // id as an extra.
        ActivityController<ActivitySettingWidget> controller = Robolectric.buildActivity(ActivitySettingWidget.class,
                new Intent(AppWidgetManager.ACTION_APPWIDGET_CONFIGURE).putExtra(AppWidgetManager.EXTRA_APPWIDGET_ID, id)).setup();
        ActivitySettingWidget activity = controller.get();
        TextView summary = activity.findViewById(R.id.tv_widget_alpha_summary);
        CheckBox doubleTap = activity.findViewById(R.id.cb_widget_double_tap);
        // With nothing stored, the summary shows 100%, which matches the default of 100 read back
        // below.
        assertEquals("100%", summary.getText().toString());
        assertFalse(doubleTap.isChecked());

        activity.findViewById(R.id.ll_widget_alpha).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // The alpha dialog is shown through a fragment tagged "DIALOG_ALPHA", so idling commits it
        // before lookup.
        AlertDialog dialog = (AlertDialog) ((DialogFragment) activity.getSupportFragmentManager().findFragmentByTag("DIALOG_ALPHA")).getDialog();
        ((SeekBar) dialog.findViewById(R.id.SB_ALPHA)).setProgress(40);
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("40%", summary.getText().toString());

        doubleTap.setChecked(true);
        // Nothing is stored until apply is pressed; the alpha dialog only updated the summary.
        activity.findViewById(R.id.bt_apply).performClick();
        assertEquals(40, preferences.getInt("widget_alpha" + id, 100));
        assertTrue(preferences.getBoolean("widget_double_tap" + id, false));
        // A percentage of 40 becomes 40 * 255 / 100 = 10200 / 100 = 102 with integer division.
        assertEquals(40 * 255 / 100, icon(id).getImageAlpha());
        // RESULT_OK with the widget id in the result intent is what the launcher needs to keep a
        // configured widget.
        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
        assertEquals(id, shadowOf(activity).getResultIntent().getIntExtra(AppWidgetManager.EXTRA_APPWIDGET_ID, 0));
        assertTrue(activity.isFinishing());
    }

    @Test
    public void deletingAWidgetClearsItsSettings() {
        int id = create(WidgetTorch.class);
        preferences.edit().putInt("widget_alpha" + id, 40).putBoolean("widget_double_tap" + id, true).commit();
        // The delete broadcast is delivered to onReceive, which AppWidgetProvider routes to
        // onDeleted for the id in the extra.
        widgets.getAppWidgetProviderFor(id).onReceive(app,
                new Intent(AppWidgetManager.ACTION_APPWIDGET_DELETED).putExtra(AppWidgetManager.EXTRA_APPWIDGET_ID, id));
        // contains() shows the keys are removed rather than reset to defaults.
        assertFalse(preferences.contains("widget_alpha" + id));
        assertFalse(preferences.contains("widget_double_tap" + id));
    }
}
