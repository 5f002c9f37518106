/*
 * Drives the app by hand rather than asserting behaviour: it opens one activity built from system
 * properties and prints its visible texts, its menu, a showing dialog, started activities and
 * toasts. Next, handServices plays the system for each service the app started, stepping the main
 * looper through simulated time. It prints what the service asks for and opens the activities it
 * starts, and a screenshot of the first activity is saved at the end. Three shadows registered in
 * @Config carry the host's side. ShadowNodeSearch answers text searches, and ShadowVolumePanel
 * reports volume UI. ShadowHostAccessibility's static connected flag decides whether global
 * actions succeed, and start() sets it just before the services are built.
 */
package net.raltatia.accessibility_shortcut;

import android.accessibilityservice.AccessibilityService;
import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.app.Service;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.media.AudioManager;
import android.os.Looper;
import android.view.Menu;
import android.view.View;
import android.view.ViewGroup;
import android.view.accessibility.AccessibilityEvent;
import android.view.accessibility.AccessibilityNodeInfo;
import android.widget.TextView;

import org.robolectric.RuntimeEnvironment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.Shadows;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.annotation.RealObject;
import org.robolectric.shadows.ShadowAccessibilityNodeInfo;
import org.robolectric.shadows.ShadowAccessibilityService;
import org.robolectric.shadows.ShadowAudioManager;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.lang.reflect.Field;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import static org.junit.Assert.assertTrue;

/**
 * The start: runs the app under Robolectric as Android would. MyApplication is created by the
 * runner, then the activity named by -Dstart.activity (default the launcher) is opened with
 * -Dstart.action and -Dstart.extras (key=value,key=value). It prints the texts on screen and saves
 * target/start.png.
 * A service the app starts is handed to the real service, as Android does, and what it asks of the
 * system is printed: global actions, clicks, started activities (opened in turn), toasts, the
 * volume panel. -Dstart.window="Clear all,Restart" puts buttons with these texts on the active
 * window; -Dstart.serviceOff=true runs as if the accessibility service were off (global actions
 * fail, as they do without a connection); -Dstart.grant=PERMISSION,... grants runtime permissions.
 */
@RunWith(AndroidStart.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(shadows = {Start.ShadowNodeSearch.class, Start.ShadowHostAccessibility.class, Start.ShadowVolumePanel.class})
public class Start {

    @Test
    public void start() throws Exception {
        // A name starting with a dot is relative to the app package, so ".ui.ActivitySetting"
        // becomes net.raltatia.accessibility_shortcut.ui.ActivitySetting. Any other name is used
        // as a full class name.
        String name = System.getProperty("start.activity", ".ui.ActivitySetting");
        Intent intent = new Intent(System.getProperty("start.action", Intent.ACTION_MAIN));
        intent.setClassName(RuntimeEnvironment.getApplication(),
                name.startsWith(".") ? "net.raltatia.accessibility_shortcut" + name : name);
        // An unset property splits into one empty string; indexOf gives -1 there and it is
        // skipped. eq > 0 also skips pairs with an empty key such as "=x". Only the first '='
        // splits, so "a=b=c" puts "b=c" under "a". All extras are strings.
        for (String pair : System.getProperty("start.extras", "").split(",")) {
            int eq = pair.indexOf('=');
            if (eq > 0) intent.putExtra(pair.substring(0, eq), pair.substring(eq + 1));
        }
        // An unset or empty property yields one empty entry, which the isEmpty check skips.
        for (String permission : System.getProperty("start.grant", "").split(",")) {
            if (!permission.isEmpty()) Shadows.shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(permission);
        }
        // Class.forName throws if no such class exists, and asSubclass throws if the class is not
        // an Activity.
        Class<? extends Activity> cls = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
        ActivityController<? extends Activity> controller = Robolectric.buildActivity(cls, intent).setup();
        // Runs work posted during setup, such as dialogs or fragment transactions, so it shows up
        // in the printout.
        ShadowLooper.idleMainLooper();
        Activity activity = controller.get();
        // The "(finished)" mark shows that the activity called finish while being set up.
        System.out.println("== " + cls.getSimpleName() + (activity.isFinishing() ? " (finished)" : ""));
        print(activity.getWindow().getDecorView(), "");
        // The shadow's options menu is null when the activity built none. The menu is then read
        // from an appcompat Toolbar with id toolbar, if the layout has one.
        Menu menu = Shadows.shadowOf(activity).getOptionsMenu();
        View toolbar = activity.findViewById(R.id.toolbar);
        if (menu == null && toolbar instanceof androidx.appcompat.widget.Toolbar) {
            menu = ((androidx.appcompat.widget.Toolbar) toolbar).getMenu();
        }
        if (menu != null) {
            for (int i = 0; i < menu.size(); i++) System.out.println("menu: " + menu.getItem(i).getTitle());
        }
        // The latest dialog may already be dismissed, so only a dialog that is still showing is
        // printed.
        Dialog dialog = ShadowDialog.getLatestDialog();
        if (dialog != null && dialog.isShowing()) {
            System.out.println("== dialog");
            print(dialog.getWindow().getDecorView(), "");
        }
        Intent started;
        // Drains and prints the activities started so far; only those started later by services
        // are opened, in handServices.
        while ((started = Shadows.shadowOf(activity.getApplication()).getNextStartedActivity()) != null) {
            System.out.println("started activity: " + started);
        }
        // Prints just the latest toast text, even when several were shown.
        if (ShadowToast.shownToastCount() > 0) System.out.println("toast: " + ShadowToast.getTextOfLatestToast());
        // Set before any service is built, so global actions during the simulated host time see
        // it. An unset property means connected.
        ShadowHostAccessibility.connected = !Boolean.getBoolean("start.serviceOff");
        handServices(activity.getApplication());
        View root = activity.getWindow().getDecorView();
        // A decor view with zero width or height was not laid out, and the screenshot is skipped.
        if (root.getWidth() > 0 && root.getHeight() > 0) {
            Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
            root.draw(new Canvas(bitmap));
            // The target directory is relative to the working directory.
            new File("target").mkdirs();
            try (FileOutputStream out = new FileOutputStream("target/start.png")) {
                // PNG is lossless, so the quality argument has no effect.
                bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
            }
            System.out.println("saved target/start.png");
        }
        // The only assertion; the run's value is its printed output.
        assertTrue(activity.getWindow() != null);
    }

    // Hands each service intent the app started to the real service, then plays the host.
    private static void handServices(Application app) throws Exception {
        Intent intent;
        // Re-polls the queue, so services started while an earlier one runs are handled in later
        // rounds.
        while ((intent = Shadows.shadowOf(app).getNextStartedService()) != null) {
            System.out.println("started service: " + intent);
            Class<? extends Service> cls = Class.forName(intent.getComponent().getClassName()).asSubclass(Service.class);
            // Builds the service and runs onCreate and onStartCommand with the started intent
            // (flags 0, start id 1), as the system would.
            Service service = Robolectric.buildService(cls, intent).create().startCommand(0, 1).get();
            List<AccessibilityNodeInfo> buttons = new ArrayList<>();
            if (service instanceof AccessibilityService) {
                // Builds a synthetic active window: a root with one clickable button per
                // -Dstart.window text. Each text sits on a child label, so a text search returns
                // the label. Actions are printed only for the buttons.
                AccessibilityNodeInfo root = AccessibilityNodeInfo.obtain();
                for (String text : System.getProperty("start.window", "").split(",")) {
                    if (text.isEmpty()) continue;
                    AccessibilityNodeInfo button = AccessibilityNodeInfo.obtain();
                    button.setClickable(true);
                    AccessibilityNodeInfo label = AccessibilityNodeInfo.obtain();
                    label.setText(text);
                    Shadows.shadowOf(button).addChild(label);
                    Shadows.shadowOf(root).addChild(button);
                    buttons.add(button);
                }
                // The root is set even when no texts are given, so the service sees an empty
                // window.
                Shadows.shadowOf((AccessibilityService) service).setRootInActiveWindow(root);
            }
            // 30 s of the host's time: delayed work runs; after each global action the screen
            // changes, and the host tells the service with an accessibility event.
            int actions = 0;
            // clicks, actions and toasts count the entries already printed, so each step prints
            // only new ones. toasts starts at the current count so toasts from the activity stage
            // are not printed again.
            int[] clicks = new int[buttons.size()];
            int toasts = ShadowToast.shownToastCount();
            // 300 steps of 100 ms give 30 s of looper time; idleFor advances the clock and runs
            // tasks that fall due.
            for (int step = 0; step < 300; step++) {
                Shadows.shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
                if (service instanceof AccessibilityService) {
                    List<Integer> performed = Shadows.shadowOf((AccessibilityService) service).getGlobalActionsPerformed();
                    // Global actions are recorded even when they fail, because
                    // ShadowHostAccessibility calls super first. Each new action is followed by a
                    // window-state-changed event, standing for the screen change the host would
                    // report.
                    for (; actions < performed.size(); actions++) {
                        System.out.println("global action: " + globalActionName(performed.get(actions))
                                + (ShadowHostAccessibility.connected ? "" : " (failed: service off)"));
                        ((AccessibilityService) service).onAccessibilityEvent(
                                AccessibilityEvent.obtain(AccessibilityEvent.TYPE_WINDOW_STATE_CHANGED));
                    }
                }
                for (int i = 0; i < buttons.size(); i++) {
                    List<Integer> done = Shadows.shadowOf(buttons.get(i)).getPerformedActions();
                    for (; clicks[i] < done.size(); clicks[i]++) {
                        System.out.println("clicked: " + buttons.get(i).getChild(0).getText() + " (action " + done.get(clicks[i]) + ")");
                    }
                }
                for (; toasts < ShadowToast.shownToastCount(); toasts++) {
                    // If several toasts appear in one step, the latest text is printed once for
                    // each.
                    System.out.println("toast: " + ShadowToast.getTextOfLatestToast());
                }
            }
            Intent started;
            // Opens each activity the services started, in order; activities those start are
            // queued and opened by the same loop. Intents without a component are only printed.
            while ((started = Shadows.shadowOf(app).getNextStartedActivity()) != null) {
                System.out.println("started activity: " + started);
                if (started.getComponent() == null) continue;
                Class<? extends Activity> activityClass = Class.forName(started.getComponent().getClassName()).asSubclass(Activity.class);
                Activity activity = Robolectric.buildActivity(activityClass, started).setup().get();
                ShadowLooper.idleMainLooper();
                System.out.println("== " + activityClass.getSimpleName());
                Dialog dialog = ShadowDialog.getLatestDialog();
                // When a dialog is showing after setup, its contents are printed instead of the
                // activity's.
                if (dialog != null && dialog.isShowing()) {
                    System.out.println("== dialog");
                    print(dialog.getWindow().getDecorView(), "");
                } else {
                    print(activity.getWindow().getDecorView(), "");
                }
            }
        }
    }

    // Scans AccessibilityService's public int constants named GLOBAL_ACTION_* for one equal to
    // action, so 2 prints "2 HOME". With no match it prints the bare number.
    private static String globalActionName(int action) throws IllegalAccessException {
        for (Field field : AccessibilityService.class.getFields()) {
            if (field.getName().startsWith("GLOBAL_ACTION_") && field.getType() == int.class && field.getInt(null) == action) {
                return action + " " + field.getName().substring("GLOBAL_ACTION_".length());
            }
        }
        return String.valueOf(action);
    }

    /** The system's text search over the window that the start or a test supplies. */
    @Implements(AccessibilityNodeInfo.class)
    public static class ShadowNodeSearch extends ShadowAccessibilityNodeInfo {
        /**
         * The node the search was called on; the search covers it and its descendants.
         */
        @RealObject private AccessibilityNodeInfo realNode;

        @Implementation
        protected List<AccessibilityNodeInfo> findAccessibilityNodeInfosByText(String text) {
            List<AccessibilityNodeInfo> found = new ArrayList<>();
            // Lowercases both sides for a case-insensitive substring match, so "clear" finds
            // "Clear all". An empty text matches every node that has text.
            collect(realNode, text.toLowerCase(), found);
            return found;
        }

        private static void collect(AccessibilityNodeInfo node, String text, List<AccessibilityNodeInfo> found) {
            CharSequence nodeText = node.getText();
            if (nodeText != null && nodeText.toString().toLowerCase().contains(text)) found.add(node);
            // Depth-first, each node before its children, so results come in tree order.
            for (int i = 0; i < node.getChildCount(); i++) collect(node.getChild(i), text, found);
        }
    }

    /** Global actions fail while the accessibility service is off (no connection). */
    @Implements(AccessibilityService.class)
    public static class ShadowHostAccessibility extends ShadowAccessibilityService {
        /**
         * Static so start() can set it before any service exists; every performGlobalAction call
         * reads it.
         */
        public static boolean connected = true;

        @Implementation
        @Override
        protected boolean performGlobalAction(int action) {
            // super runs first so the action is recorded even when it then reports failure.
            // Putting connected first would short-circuit and skip the recording.
            return super.performGlobalAction(action) && connected;
        }
    }

    /** The system shows its volume panel for FLAG_SHOW_UI. */
    @Implements(AudioManager.class)
    public static class ShadowVolumePanel extends ShadowAudioManager {
        /**
         * Counts the setStreamVolume calls that asked for the volume UI.
         */
        public static int panelShown;

        @Implementation
        @Override
        protected void setStreamVolume(int streamType, int index, int flags) {
            super.setStreamVolume(streamType, index, flags);
            // Bit test on flags: FLAG_SHOW_UI combined with other flags counts, and flags 0 does
            // not.
            if ((flags & AudioManager.FLAG_SHOW_UI) != 0) {
                panelShown++;
                System.out.println("volume panel shown (stream " + streamType + ")");
            }
        }
    }

    private static void print(View view, String indent) {
        // A view that is not visible is skipped together with its whole subtree.
        if (view.getVisibility() != View.VISIBLE) return;
        // Button and EditText are TextViews too, so their texts print; an empty text is skipped
        // but the children are still walked.
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            System.out.println(indent + ((TextView) view).getText());
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            // Each level of depth adds two spaces of indent.
            for (int i = 0; i < group.getChildCount(); i++) print(group.getChildAt(i), indent + "  ");
        }
    }
}
