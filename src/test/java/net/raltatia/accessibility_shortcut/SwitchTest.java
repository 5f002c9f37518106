/*
 * Tests switch shortcuts under Robolectric: rows in T_SWITCH added, edited and deleted through
 * ActivitySwitch, ActivityApps and ActivitySwitchEdit, and the limit on a second row. It also
 * covers pinned and external switch intents that make ServiceAccessibility click a switch node in
 * a window tree the test builds. setUp installs a fake package and creates the service before each
 * test. Robolectric only records starts, so tests relay them by hand: activity results with
 * receiveResult, and service intents with forwardToService into the one service controller.
 * ShadowNode answers view-id lookups by walking the built tree. await polls state the app changes
 * off the main thread.
 */
package net.raltatia.accessibility_shortcut;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.accessibilityservice.AccessibilityService;
import android.accessibilityservice.AccessibilityServiceInfo;
import android.app.Application;
import android.content.ComponentName;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.ShortcutManager;
import android.database.Cursor;
import android.graphics.Rect;
import android.os.Bundle;
import android.os.Looper;
import android.view.accessibility.AccessibilityEvent;
import android.view.accessibility.AccessibilityManager;
import android.view.accessibility.AccessibilityNodeInfo;
import android.widget.ListView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.DialogFragment;
import androidx.preference.PreferenceFragmentCompat;
import androidx.recyclerview.widget.RecyclerView;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.function.BooleanSupplier;

import net.raltatia.accessibility_shortcut.model.DataSwitch;
import net.raltatia.accessibility_shortcut.service.ServiceAccessibility;
import net.raltatia.accessibility_shortcut.ui.ActivityApps;
import net.raltatia.accessibility_shortcut.ui.ActivitySetting;
import net.raltatia.accessibility_shortcut.ui.ActivityShortcutSwitch;
import net.raltatia.accessibility_shortcut.ui.ActivitySwitch;
import net.raltatia.accessibility_shortcut.ui.ActivitySwitchEdit;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.annotation.RealObject;
import org.robolectric.shadows.ShadowAccessibilityNodeInfo;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowSettings;

import unnamed.DatabaseProvider;
import unnamed.MiscUtils;

/** Switch shortcuts: saved switches, the edit screen, pinned and external switch shortcuts. */
@RunWith(AndroidStart.class)
@Config(shadows = SwitchTest.ShadowNode.class)
public class SwitchTest {
    /**
     * Package of the fake app that setUp installs; tree() stamps it on each window root.
     */
    static final String PKG = "com.example.target";
    /**
     * View-id resource name of the target switch. Stored targets are this id, a space and a
     * number: picking the second of two found switches (index 1) yields SW + " 1".
     */
    static final String SW = PKG + ":id/wifi";
    static final String PREFIX = "net.raltatia.accessibility_shortcut.";

    /** The window tree the test supplies: answers the view-id lookup a device's node would. */
    @Implements(AccessibilityNodeInfo.class)
    public static class ShadowNode extends ShadowAccessibilityNodeInfo {
        /**
         * The node the lookup was called on.
         */
        @RealObject AccessibilityNodeInfo self;

        @Implementation
        protected List<AccessibilityNodeInfo> findAccessibilityNodeInfosByViewId(String id) {
            List<AccessibilityNodeInfo> found = new ArrayList<>();
            // Exact match on the resource name; the node itself is checked before its children.
            if (id.equals(self.getViewIdResourceName())) found.add(self);
            // Recurses through the shadowed method on each child, so the whole subtree is searched
            // in tree order.
            for (int i = 0; i < self.getChildCount(); i++) found.addAll(self.getChild(i).findAccessibilityNodeInfosByViewId(id));
            return found;
        }
    }

    Application app;
    /**
     * A controller rather than the instance, so tests can pass intents with withIntent and
     * startCommand. service.get() gives the instance whose shadow records global actions and holds
     * the active window.
     */
    ServiceController<ServiceAccessibility> service;

    @Before
    public void setUp() {
        app = RuntimeEnvironment.getApplication();
        // Drops the helper held by the shared provider, so the app and rows() open the database
        // anew in this test.
        DatabaseProvider.instance.helper = null;
        // Overlay permission is reported as granted for the whole test.
        ShadowSettings.setCanDrawOverlays(true);
        // The fake package has one exported activity, PKG + ".Settings", labelled "Target".
        // ActivityApps lists it, and stored rows name it as their activity.
        ApplicationInfo ai = new ApplicationInfo();
        ai.packageName = PKG;
        ai.enabled = true;
        ai.nonLocalizedLabel = "Target";
        ActivityInfo main = new ActivityInfo();
        main.packageName = PKG;
        main.name = PKG + ".Settings";
        main.exported = true;
        main.nonLocalizedLabel = "Target";
        main.applicationInfo = ai;
        PackageInfo pi = new PackageInfo();
        pi.packageName = PKG;
        pi.applicationInfo = ai;
        pi.activities = new ActivityInfo[]{main};
        shadowOf(app.getPackageManager()).installPackage(pi);
        // Only onCreate runs here; start commands come later, once per relayed intent.
        service = Robolectric.buildService(ServiceAccessibility.class).create();
    }

    @Test
    public void addingASwitchStoresARowAndListsIt() {
        ActivitySetting main = Robolectric.buildActivity(ActivitySetting.class).setup().get();
        idle();
        ((PreferenceFragmentCompat) main.getSupportFragmentManager().findFragmentById(R.id.fragment_container)).findPreference("cate_switch_on_off").performClick();
        // The preference click recorded an ActivitySwitch start, which is built here from that
        // intent.
        ActivitySwitch list = Robolectric.buildActivity(ActivitySwitch.class, shadowOf(main).getNextStartedActivity()).setup().get();
        list.findViewById(R.id.bt_add).performClick();
        ShadowActivity.IntentForResult toApps = shadowOf(list).getNextStartedActivityForResult();
        ActivityApps apps = Robolectric.buildActivity(ActivityApps.class, toApps.intent).setup().get();
        RecyclerView rv = apps.findViewById(R.id.rvApps);
        // The apps list is filled off the main thread. It should end with two rows, the second
        // being the fake package.
        await(() -> rv.getChildCount() == 2);
        assertEquals("Target", ((TextView) rv.getChildAt(1).findViewById(R.id.tv_app_name)).getText().toString());
        rv.getChildAt(1).performClick();
        ShadowActivity.IntentForResult toEdit = shadowOf(apps).getNextStartedActivityForResult();
        ActivitySwitchEdit edit = Robolectric.buildActivity(ActivitySwitchEdit.class, toEdit.intent).setup().get();
        ((TextView) edit.findViewById(R.id.tv_target_switch_summary)).setText(SW + " 0");
        ((TextView) edit.findViewById(R.id.et_shortcut_name)).setText("Wi-Fi");
        edit.findViewById(R.id.bt_ok).performClick();
        // Each result is relayed by hand, edit to apps and then apps to list, since Robolectric
        // does not deliver results. The apps screen finishes on the edit result, and the list
        // stores the row on the apps result.
        shadowOf(apps).receiveResult(toEdit.intent, shadowOf(edit).getResultCode(), shadowOf(edit).getResultIntent());
        assertTrue(apps.isFinishing());
        shadowOf(list).receiveResult(toApps.intent, shadowOf(apps).getResultCode(), shadowOf(apps).getResultIntent());
        await(() -> list.mAdapter.getCount() == 1);
        // Columns of T_SWITCH in table order: 0 row id, 1 package, 2 activity, 3 target, 4 name,
        // and 5, which must be filled.
        List<String[]> rows = rows();
        assertEquals(1, rows.size());
        assertEquals(PKG, rows.get(0)[1]);
        assertEquals(PKG + ".Settings", rows.get(0)[2]);
        assertEquals(SW + " 0", rows.get(0)[3]);
        assertEquals("Wi-Fi", rows.get(0)[4]);
        assertNotEquals("", rows.get(0)[5]);
        // The row id in column 0 must match the record number of the adapter's item.
        assertEquals(rows.get(0)[0], String.valueOf(list.mAdapter.items.get(0).getRecno()));
    }

    @Test
    public void whileUnpaidASecondSwitchShowsThePremiumDialog() {
        // One stored row is enough: the add button then shows msg_premium and starts no activity.
        store(PKG, SW + " 0");
        ActivitySwitch list = Robolectric.buildActivity(ActivitySwitch.class).setup().get();
        await(() -> list.mAdapter.getCount() == 1);
        list.findViewById(R.id.bt_add).performClick();
        idle();
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        assertEquals(app.getString(R.string.msg_premium), ((TextView) dialog.findViewById(android.R.id.message)).getText().toString());
        // null means no start for result was recorded.
        assertNull(shadowOf(list).getNextStartedActivityForResult());
    }

    @Test
    public void editingAndDeletingChangeTheRow() {
        store(PKG, SW + " 0");
        ActivitySwitch list = Robolectric.buildActivity(ActivitySwitch.class).setup().get();
        await(() -> list.mAdapter.getCount() == 1);
        // Entry 0 opens the edit screen for row 0.
        choose(list, 0);
        ShadowActivity.IntentForResult toEdit = shadowOf(list).getNextStartedActivityForResult();
        ActivitySwitchEdit edit = Robolectric.buildActivity(ActivitySwitchEdit.class, toEdit.intent).setup().get();
        ((TextView) edit.findViewById(R.id.et_shortcut_name)).setText("Bluetooth");
        edit.findViewById(R.id.bt_ok).performClick();
        shadowOf(list).receiveResult(toEdit.intent, shadowOf(edit).getResultCode(), shadowOf(edit).getResultIntent());
        // Waits for the new name to reach the database; the count of 1 then shows the edit updated
        // the row instead of adding one.
        await(() -> "Bluetooth".equals(rows().get(0)[4]));
        assertEquals(1, rows().size());

        // Entry 1 asks for confirmation; the positive button deletes the row and empties the list.
        choose(list, 1);
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        await(() -> list.mAdapter.getCount() == 0);
        assertEquals(0, rows().size());
    }

    @Test
    public void aPinnedOnShortcutClicksAnUncheckedSwitchAndNotACheckedOne() {
        store(PKG, SW + " 0");
        ActivitySwitch list = Robolectric.buildActivity(ActivitySwitch.class).setup().get();
        await(() -> list.mAdapter.getCount() == 1);
        ListView lv = list.findViewById(R.id.lv_main);
        // A long press opens a dialog whose first item pins the row; the pinned intent carries
        // checked = 1.
        lv.getOnItemLongClickListener().onItemLongClick(lv, null, 0, 0);
        ((AlertDialog) ShadowDialog.getLatestDialog()).getListView().performItemClick(null, 0, 0);
        Intent pinned = app.getSystemService(ShortcutManager.class).getPinnedShortcuts().get(0).getIntent();
        assertEquals(1, pinned.getIntExtra("checked", -1));

        AccessibilityNodeInfo off = node("android.widget.Switch", SW, false, null);
        // A TextView without an id comes first, so the lookup must skip it and find the unchecked
        // switch.
        runShortcut(pinned, tree(node("android.widget.TextView", null, false, null), off));
        // The unchecked switch is clicked exactly once. The run also records an ACTION_MAIN
        // activity start and a HOME global action.
        assertEquals(List.of(AccessibilityNodeInfo.ACTION_CLICK), shadowOf(off).getPerformedActions());
        assertEquals(Intent.ACTION_MAIN, shadowOf(app).getNextStartedActivity().getAction());
        assertTrue(shadowOf(service.get()).getGlobalActionsPerformed().contains(AccessibilityService.GLOBAL_ACTION_HOME));

        AccessibilityNodeInfo on = node("android.widget.Switch", SW, true, null);
        runShortcut(pinned, tree(on));
        // The same shortcut run against an already checked switch leaves it untouched.
        assertTrue(shadowOf(on).getPerformedActions().isEmpty());
    }

    @Test
    public void aQuickSettingsSwitchClicksTheTileWhoseBoundsMatch() {
        // Rect takes left, top, right, bottom, so this matches "bounds:0,100,200,300" below. The
        // other tile spans 200..400 on x and must not be clicked.
        Rect wifi = new Rect(0, 100, 200, 300);
        AccessibilityNodeInfo other = node(null, null, false, new Rect(200, 100, 400, 300));
        AccessibilityNodeInfo tile = node(null, null, false, wifi);
        Bundle extras = new Bundle();
        // Package name "QS" with an empty activity name targets a Quick Settings tile: the run
        // opens quick settings and picks the tile by bounds.
        extras.putString("package_name", "QS");
        extras.putString("activity_name", "");
        extras.putString("target_switch", "bounds:0,100,200,300");
        extras.putInt("checked", 2);
        runShortcut(new Intent(app, ActivityShortcutSwitch.class).setAction(Intent.ACTION_MAIN).putExtras(extras), tree(other, tile));
        assertTrue(shadowOf(service.get()).getGlobalActionsPerformed().contains(AccessibilityService.GLOBAL_ACTION_QUICK_SETTINGS));
        assertEquals(List.of(AccessibilityNodeInfo.ACTION_CLICK), shadowOf(tile).getPerformedActions());
        assertTrue(shadowOf(other).getPerformedActions().isEmpty());
    }

    @Test
    public void lookingForSwitchesHandsBothToTheEditScreensDialog() {
        AccessibilityServiceInfo info = new AccessibilityServiceInfo();
        info.setComponentName(new ComponentName(app, ServiceAccessibility.class));
        // Listing ServiceAccessibility as enabled lets the edit screen go ahead with the search.
        shadowOf(app.getSystemService(AccessibilityManager.class)).setEnabledAccessibilityServiceList(Collections.singletonList(info));
        Intent intent = new Intent(app, ActivitySwitchEdit.class).putExtra("data_switch", new DataSwitch(0, PKG, PKG + ".Settings", "", "Target", "", 0));
        ActivitySwitchEdit edit = Robolectric.buildActivity(ActivitySwitchEdit.class, intent).setup().get();
        edit.findViewById(R.id.bt_look_switch).performClick();
        // Looking for switches starts the row's package.
        assertEquals(PKG, shadowOf(app).getNextStartedActivity().getComponent().getPackageName());
        // Two switches with the same id, one unchecked and one checked; both are expected in the
        // dialog below.
        shadowOf(service.get()).setRootInActiveWindow(tree(node("android.widget.Switch", SW, false, null), node("android.widget.Switch", SW, true, null)));
        // Two seconds of looper time let delayed work run before the recorded service intents are
        // relayed.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        forwardToService();

        edit.findViewById(R.id.ll_target_switch).performClick();
        idle();
        DialogFragment found = (DialogFragment) edit.getSupportFragmentManager().findFragmentByTag("DIALOG_SWITCH_FOUND");
        ListView items = found.requireDialog().findViewById(R.id.lv_main);
        assertEquals(2, items.getAdapter().getCount());
        // Picking item 1 sets the summary to SW + " 1".
        items.performItemClick(null, 1, 1);
        idle();
        assertEquals(SW + " 1", ((TextView) edit.findViewById(R.id.tv_target_switch_summary)).getText().toString());
    }

    @Test
    public void theExternalSwitchIntentSendsTheStoredRowsExtras() {
        // store returns the DataSwitch itself, whose integration id the external intent names.
        DataSwitch d = store(PKG, SW + " 0");
        Intent external = new Intent(PREFIX + "action.SWITCH").setClass(app, ActivityShortcutSwitch.class)
                .putExtra("id", d.getIntegrationId()).putExtra("checked", 1);
        Robolectric.buildActivity(ActivityShortcutSwitch.class, external).setup();
        // 300 ms of looper time let the activity look up the row and start the service.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300));
        Intent sent = shadowOf(app).getNextStartedService();
        // The service intent carries the stored row's package, activity, target and integration
        // id, plus the caller's checked value.
        assertEquals(PREFIX + "ACTION_SWITCH", sent.getAction());
        assertEquals(PKG, sent.getStringExtra("package_name"));
        assertEquals(PKG + ".Settings", sent.getStringExtra("activity_name"));
        assertEquals(SW + " 0", sent.getStringExtra("target_switch"));
        assertEquals(d.getIntegrationId(), sent.getStringExtra("integration_id"));
        assertEquals(1, sent.getIntExtra("checked", -1));
    }

    /** Runs a switch shortcut's intent: the activity, then the service with the target's window tree. */
    void runShortcut(Intent shortcut, AccessibilityNodeInfo root) {
        // The activity only records a service start; nothing reaches the service until
        // forwardToService.
        Robolectric.buildActivity(ActivityShortcutSwitch.class, shortcut).setup();
        // The window is set before forwarding, so the service sees the target's tree from its
        // first command.
        shadowOf(service.get()).setRootInActiveWindow(root);
        forwardToService();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        // A second relay passes on intents started during the two idle seconds.
        forwardToService();
        // Stands for the host reporting that the target's window appeared; the four seconds after
        // it let delayed work finish before the caller asserts.
        service.get().onAccessibilityEvent(AccessibilityEvent.obtain(AccessibilityEvent.TYPE_WINDOW_STATE_CHANGED));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(4));
    }

    void forwardToService() {
        // Drains every recorded service start into the one service controller, then idles so
        // posted work runs.
        for (Intent i; (i = shadowOf(app).getNextStartedService()) != null; ) service.withIntent(i).startCommand(0, 1);
        idle();
    }

    /** Taps row 0 of the list and picks the given entry of its menu (0 edit, 1 delete, 2 copy id). */
    void choose(ActivitySwitch list, int which) {
        ListView lv = list.findViewById(R.id.lv_main);
        // Tapping row 0 opens the row menu as an AlertDialog; the pick is idled so its handler
        // runs.
        lv.performItemClick(null, 0, 0);
        ((AlertDialog) ShadowDialog.getLatestDialog()).getListView().performItemClick(null, which, which);
        idle();
    }

    DataSwitch store(String pkg, String target) {
        // Record number 0 with the name "Wi-Fi" and the given target, saved through updateSwitch.
        DataSwitch d = new DataSwitch(0, pkg, pkg + ".Settings", target, "Wi-Fi", "", 0);
        MiscUtils.updateSwitch(app, d);
        return d;
    }

    List<String[]> rows() {
        List<String[]> rows = new ArrayList<>();
        // Reads the table directly with SELECT *, each column as a string, and the cursor is
        // closed by try-with-resources.
        try (Cursor c = DatabaseProvider.instance.open(app).getReadableDatabase().rawQuery("SELECT * FROM T_SWITCH", null)) {
            while (c.moveToNext()) {
                String[] row = new String[c.getColumnCount()];
                for (int i = 0; i < row.length; i++) row[i] = c.getString(i);
                rows.add(row);
            }
        }
        return rows;
    }

    /**
     * Every node is checkable, clickable and enabled. The text is "Tile" when bounds are given and
     * "Wi-Fi" otherwise. A null class name or id leaves the node without one, so it can be a plain
     * tile.
     */
    static AccessibilityNodeInfo node(String cls, String id, boolean checked, Rect bounds) {
        AccessibilityNodeInfo n = AccessibilityNodeInfo.obtain();
        n.setClassName(cls);
        n.setViewIdResourceName(id);
        n.setCheckable(true);
        n.setChecked(checked);
        n.setClickable(true);
        n.setEnabled(true);
        n.setText(bounds != null ? "Tile" : "Wi-Fi");
        if (bounds != null) n.setBoundsInScreen(bounds);
        return n;
    }

    static AccessibilityNodeInfo tree(AccessibilityNodeInfo... children) {
        AccessibilityNodeInfo root = AccessibilityNodeInfo.obtain();
        // Marks the window as the fake package's, as a device would for that app's screen.
        root.setPackageName(PKG);
        for (AccessibilityNodeInfo c : children) shadowOf(root).addChild(c);
        return root;
    }

    static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Lets the main looper and the app's IO coroutines run until the condition holds. */
    static void await(BooleanSupplier condition) {
        // Polls at most 500 times, each an idle plus a 10 ms real sleep, about 5 s in all. The
        // sleep lets background threads progress. The final assert fails the test if the condition
        // still does not hold.
        for (int i = 0; i < 500 && !condition.getAsBoolean(); i++) {
            idle();
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
        assertTrue(condition.getAsBoolean());
    }
}
