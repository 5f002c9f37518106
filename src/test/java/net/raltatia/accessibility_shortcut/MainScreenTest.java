/*
 * Checks the main settings screen, ActivitySetting. The tests cover its default entry summaries
 * and toolbar, how these change once the accessibility service is enabled and the app is the
 * default assistant, which screens its entries and menu items start, and how an incoming
 * developer-news extra becomes a store link. start() builds the activity through setup and then
 * drains the main looper, so work posted during creation has run before any check.
 */
package net.raltatia.accessibility_shortcut;

import android.accessibilityservice.AccessibilityServiceInfo;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.content.pm.ServiceInfo;
import android.provider.Settings;
import android.view.accessibility.AccessibilityManager;

import androidx.appcompat.widget.Toolbar;
import androidx.preference.Preference;
import androidx.preference.PreferenceFragmentCompat;

import net.raltatia.accessibility_shortcut.ui.ActivityPurchase;
import net.raltatia.accessibility_shortcut.ui.ActivitySetting;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import java.util.Collections;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

@RunWith(AndroidStart.class)
public class MainScreenTest {

    private final Context context = RuntimeEnvironment.getApplication();

    private ActivitySetting start(Intent intent) {
        ActivityController<ActivitySetting> controller = Robolectric.buildActivity(ActivitySetting.class, intent).setup();
        // Drains work posted during create and resume so that the summaries are filled in.
        ShadowLooper.idleMainLooper();
        return controller.get();
    }

    private static Preference find(ActivitySetting activity, String key) {
        // The settings fragment sits in R.id.fragment_container.
        PreferenceFragmentCompat fragment = (PreferenceFragmentCompat) activity.getSupportFragmentManager().findFragmentById(R.id.fragment_container);
        return fragment.findPreference(key);
    }

    @Test
    public void appStartsOnTheSettingsScreenWithItsEntries() {
        assertTrue(context instanceof MyApplication);
        ActivitySetting activity = start(new Intent(context, ActivitySetting.class));
        // While the service is not enabled, the entry asks the user to turn it on.
        assertEquals(context.getString(R.string.str_turn_on), find(activity, "accessibility").getSummary());
        int actions = context.getResources().getStringArray(R.array.arr_assist_action).length;
        // The shortcut title is formatted with the number of assist actions in arr_assist_action.
        assertEquals(String.format(context.getString(R.string.pref_shortcut), actions), find(activity, "shortcut").getTitle());
        assertEquals(context.getString(R.string.str_none), find(activity, "cate_power_connected").getSummary());
        assertEquals(context.getString(R.string.str_do_not), find(activity, "cate_auto_reboot").getSummary());
        // The toolbar menu has four items, including the purchase, privacy and about items used in
        // a later test.
        assertEquals(4, ((Toolbar) activity.findViewById(R.id.toolbar)).getMenu().size());
    }

    @Test
    public void enabledServiceAndDefaultAssistantShowAsSet() throws Exception {
        ServiceInfo serviceInfo = new ServiceInfo();
        serviceInfo.packageName = context.getPackageName();
        serviceInfo.name = "net.raltatia.accessibility_shortcut.service.ServiceAccessibility";
        ResolveInfo resolveInfo = new ResolveInfo();
        resolveInfo.serviceInfo = serviceInfo;
        // The (ResolveInfo, Context) constructor is reached by reflection and builds an info whose
        // component is the app's ServiceAccessibility.
        AccessibilityServiceInfo info = AccessibilityServiceInfo.class.getConstructor(ResolveInfo.class, Context.class).newInstance(resolveInfo, context);
        // The shadowed AccessibilityManager now reports that service as enabled.
        Shadows.shadowOf(context.getSystemService(AccessibilityManager.class)).setEnabledAccessibilityServiceList(Collections.singletonList(info));
        // The Secure "assistant" setting names the app's ActivityAssist component in
        // package/.class form.
        Settings.Secure.putString(context.getContentResolver(), "assistant", context.getPackageName() + "/.ui.ActivityAssist");

        ActivitySetting activity = start(new Intent(context, ActivitySetting.class));

        // Once the service is enabled, the prompt summary is cleared to null.
        assertNull(find(activity, "accessibility").getSummary());
        assertTrue(find(activity, "default_app").getSummary().toString().endsWith(context.getString(R.string.str_selected)));
    }

    @Test
    public void entriesAndMenuOpenTheirScreens() {
        ActivitySetting activity = start(new Intent(context, ActivitySetting.class));
        find(activity, "accessibility").performClick();
        assertEquals(Settings.ACTION_ACCESSIBILITY_SETTINGS, Shadows.shadowOf(activity).getNextStartedActivity().getAction());
        Shadows.shadowOf(activity).clickMenuItem(R.id.M_PURCHASE);
        assertEquals(ActivityPurchase.class.getName(), Shadows.shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        Shadows.shadowOf(activity).clickMenuItem(R.id.M_PRIVACY);
        // The privacy item opens a view intent for the url_privacy_policy string.
        assertEquals(context.getString(R.string.url_privacy_policy), Shadows.shadowOf(activity).getNextStartedActivity().getDataString());
        Shadows.shadowOf(activity).clickMenuItem(R.id.M_ABOUT);
        // The about dialog is shown through posted work, which is why the looper is idled first.
        ShadowLooper.idleMainLooper();
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
    }

    @Test
    public void developerNewsExtrasAreForwarded() {
        // Only the package name extra is given; the screen builds the market URL from it, opens
        // that URL and finishes.
        Intent intent = new Intent(context, ActivitySetting.class).putExtra("news_developer_package_name", "com.example.app");
        ActivitySetting activity = start(intent);
        assertEquals("market://details?id=com.example.app", Shadows.shadowOf(activity).getNextStartedActivity().getDataString());
        assertTrue(activity.isFinishing());
    }
}
