/*
 * Runs an accessibility service that turns intents delivered to onStartCommand into global
 * actions, delayed tasks and walks over the on-screen node tree. Most actions post a runnable to a
 * main-looper Handler after a delay read from PreferenceStore, and each of these runnables is
 * given this service instance. The pending flags are consumed one per event by
 * onAccessibilityEvent, which finds a node by its configured button text in clickByText and
 * presses it through performClick. ACTION_LOOK_QS and ACTION_LOOK_SWITCH rebuild switchList from
 * the node tree and publish it to the SwitchRegistry singleton with a toast. A global action that
 * returns false opens a message dialog.
 */
package net.raltatia.accessibility_shortcut.service;

import android.accessibilityservice.AccessibilityService;
import android.accessibilityservice.AccessibilityServiceInfo;
import android.app.KeyguardManager;
import android.content.BroadcastReceiver;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.graphics.Rect;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.PowerManager;
import android.view.accessibility.AccessibilityEvent;
import android.view.accessibility.AccessibilityNodeInfo;
import android.view.accessibility.AccessibilityWindowInfo;
import android.widget.Toast;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.Iterator;
import java.util.List;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.Triple;
import kotlin.collections.ArrayDeque;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Ref;
import kotlin.text.StringsKt;

import net.raltatia.accessibility_shortcut.R;
import net.raltatia.accessibility_shortcut.model.DataQsTile;
import net.raltatia.accessibility_shortcut.model.DataSwitch;
import net.raltatia.accessibility_shortcut.ui.ActivityDialogMessage;

import unnamed.AccessibilityActionTask;
import unnamed.AccessibilityShortcutHelper;
import unnamed.ActivityUtils;
import unnamed.CallbackAction;
import unnamed.CallbackDispatcher;
import unnamed.ClickTask;
import unnamed.DurationUtils;
import unnamed.AutoRebootReceiver;
import unnamed.PreferenceStore;
import unnamed.QuickSettingsLaunchTask;
import unnamed.ScanRetryTask;
import unnamed.SwitchRegistry;
import unnamed.ToastRunnable;

public final class ServiceAccessibility extends AccessibilityService {
    /**
     * Read by onAccessibilityEvent in the order pendingClearRecents, pendingReboot, pendingAction,
     * and each is cleared before its action runs.
     */
    public boolean pendingClearRecents;
    public boolean pendingReboot;
    /**
     * Stays null until ACTION_LOOK_QS or ACTION_LOOK_SWITCH assigns a new list. Reading it earlier
     * throws UninitializedPropertyAccessException naming mSwitchList, which collectSwitches
     * swallows.
     */
    public ArrayList switchList;
    public boolean pendingAction;
    public int pendingCount;
    public int mode;
    /**
     * Used as the confirm argument of the next clickByText made from onAccessibilityEvent, then
     * reset to false, so it covers one click only.
     */
    public boolean shouldConfirm;
    /**
     * Deferred to the first getSettings call, because the service's base context is not attached
     * yet while field initializers run.
     */
    public final Lazy<PreferenceStore> lazySettings = LazyKt.lazy(() -> new PreferenceStore(this));
    public String lastEventText = "";
    public String lastLabel = "";
    /**
     * Registered for ACTION_POWER_CONNECTED in onCreate and unregistered in onDestroy, both only
     * on API 28 and above.
     */
    public final AutoRebootReceiver powerReceiver = new AutoRebootReceiver(this, (byte) 3);

    // Looks for text on the node, its children and grandchildren, then walks up the parents.
    public static String findText(AccessibilityNodeInfo node) {
        // Holds the last non-null text read. Null text never overwrites it, so a node without text
        // keeps the previous value.
        String nodeText = "";
        while (true) {
            CharSequence directText = node.getText();
            if (directText != null) {
                nodeText = directText.toString();
            }
            // Blank text, whether empty or whitespace only, does not count as found.
            if (!StringsKt.isBlank(nodeText)) return nodeText;

            int childCount = node.getChildCount();
            for (int i = 0; i < childCount; i++) {
                AccessibilityNodeInfo child = node.getChild(i);
                CharSequence childText = child.getText();
                if (childText != null) {
                    nodeText = childText.toString();
                }
                // Grandchildren are searched only while this child gave blank text. Deeper levels
                // are never searched from here.
                if (StringsKt.isBlank(nodeText)) {
                    int grandChildCount = child.getChildCount();
                    for (int j = 0; j < grandChildCount; j++) {
                        CharSequence grandText = child.getChild(j).getText();
                        if (grandText != null) {
                            nodeText = grandText.toString();
                        }
                        if (!StringsKt.isBlank(nodeText)) {
                            break;
                        }
                    }
                }
                if (!StringsKt.isBlank(nodeText)) {
                    break;
                }
            }

            // Reached even after a child or grandchild supplied text. That text is returned at the
            // top of the next pass unless the parent's own non-null text replaces it first.
            node = node.getParent();
            // At the root, the last value read is returned, which is blank when nothing along the
            // way had text.
            if (node == null) return nodeText;
        }
    }

    @Override
    public final void onAccessibilityEvent(AccessibilityEvent event) {
        // getClass() throws NullPointerException on a null event before any flag is touched.
        event.getClass();
        // At most one pending action runs per event: the clear-recents and reboot branches return,
        // and pendingAction is checked only when both are false.
        if (pendingClearRecents) {
            // Cleared before acting, since every later event would otherwise run this branch
            // again.
            pendingClearRecents = false;
            PreferenceStore settings = getSettings();
            SharedPreferences prefs = settings.preferences;
            prefs.getClass();
            String defaultText = settings.context.getString(R.string.str_clear_recents);
            defaultText.getClass();
            // The button text is configurable. The localized string serves as both the default and
            // the fallback when the stored value is null.
            String savedText = prefs.getString("clear_recents_text", defaultText);
            String text = savedText != null ? savedText : defaultText;
            boolean confirm = shouldConfirm;
            // The clear-recents delay is both the wait before the click and, through performClick,
            // the wait before the follow-up task.
            long delayMs = DurationUtils.toMillis(getSettings().getClearRecentsDelayTime());
            clickByText(text, confirm, delayMs);
            shouldConfirm = false;
            return;
        }
        if (pendingReboot) {
            pendingReboot = false;
            PreferenceStore settings = getSettings();
            SharedPreferences prefs = settings.preferences;
            prefs.getClass();
            String defaultText = settings.context.getString(R.string.str_reboot);
            defaultText.getClass();
            String savedText = prefs.getString("auto_reboot_text", defaultText);
            String text = savedText != null ? savedText : defaultText;
            boolean confirm = shouldConfirm;
            // The reboot delay serves only as the click delay, because performClick schedules no
            // follow-up for the reboot label.
            long delayMs = DurationUtils.toMillis(getSettings().getRebootDelayTime());
            clickByText(text, confirm, delayMs);
            shouldConfirm = false;
            return;
        }
        if (pendingAction) {
            pendingAction = false;
            long delayMs = DurationUtils.toMillis(getSettings().getSwitchDelayTime());
            Looper mainLooper = Looper.getMainLooper();
            Handler handler = new Handler(mainLooper);
            // Nothing is clicked directly here. AccessibilityActionTask tag 9 runs after the
            // switch delay.
            handler.postDelayed(new AccessibilityActionTask(this, (byte) 9), delayMs);
        }
    }

    /**
     * label is the text that was searched for, not necessarily the node's own text. node is null
     * when clickByText found no match. With confirm true, the reboot time is not recorded and no
     * clear-recents follow-up is scheduled.
     */
    public final void performClick(String label, AccessibilityNodeInfo node, boolean confirm, long clearRecentsDelayMs) {
        if (node == null) {
            // With no node to press, the service falls back to Home.
            performGlobalAction(GLOBAL_ACTION_HOME);
        } else {
            if (!confirm) {
                PreferenceStore settings = getSettings();
                SharedPreferences rebootPrefs = settings.preferences;
                rebootPrefs.getClass();
                String defaultText = settings.context.getString(R.string.str_reboot);
                defaultText.getClass();
                String savedText = rebootPrefs.getString("auto_reboot_text", defaultText);
                // Exact, case-sensitive comparison with the current reboot text. Only on a match
                // is the click time stored under auto_reboot_time_millis.
                if (label.equals(savedText != null ? savedText : defaultText)) {
                    PreferenceStore s = getSettings();
                    // Wall-clock milliseconds, saved with apply(), which writes in the background
                    // without blocking the click.
                    long now = System.currentTimeMillis();
                    SharedPreferences prefs = s.preferences;
                    prefs.getClass();
                    SharedPreferences.Editor e = prefs.edit();
                    e.getClass();
                    e.putLong("auto_reboot_time_millis", now);
                    e.apply();
                }
            }
            CharSequence nodeText = node.getText();
            if (nodeText == null) {
                nodeText = "";
            }
            // A node whose text contains "#" is not clicked. The service goes Home instead.
            // Otherwise it sends ACTION_CLICK.
            if (StringsKt.contains(nodeText, "#", false)) performGlobalAction(GLOBAL_ACTION_HOME);
             else node.performAction(AccessibilityNodeInfo.ACTION_CLICK);
        }

        // Runs whether or not a node was pressed, so going Home after a missed match still
        // schedules the follow-up.
        if (!confirm) {
            PreferenceStore settings = getSettings();
            SharedPreferences prefs = settings.preferences;
            prefs.getClass();
            String defaultText = settings.context.getString(R.string.str_clear_recents);
            defaultText.getClass();
            String savedText = prefs.getString("clear_recents_text", defaultText);
            // The follow-up needs API 28 or above. On older versions the clear-recents click is
            // the last step.
            if (label.equals(savedText != null ? savedText : defaultText) && Build.VERSION.SDK_INT >= 28) {
                Looper mainLooper = Looper.getMainLooper();
                Handler handler = new Handler(mainLooper);
                handler.postDelayed(new AccessibilityActionTask(this, (byte) 1), clearRecentsDelayMs);
            }
        }
    }

    /**
     * Walks the whole tree breadth-first from the top System UI window, or the active window when
     * there is none, passing every node to a CallbackAction that holds the shared state flag. If
     * the flag is still false after the walk and retryCount is positive, a ScanRetryTask carrying
     * the same count is posted 250 ms later.
     */
    public final void scanNodes(int retryCount) {
        // Any exception ends the scan silently. The retry post sits inside the try, so no retry
        // follows either.
        try {
            AccessibilityNodeInfo root = findSystemUiRoot();
            if (root == null) {
                root = getRootInActiveWindow();
                if (root == null) return;
            }

            // Starts false. The visitor holds this reference, and this method reads it only after
            // the walk ends.
            Ref.BooleanRef state = new Ref.BooleanRef();
            CallbackAction visitor = new CallbackAction(state, this, (byte) 5);

            // A FIFO queue, with removeFirst and addLast, visits the root first and then each
            // depth level in turn.
            ArrayDeque queue = new ArrayDeque();
            queue.addLast(root);
            while (!queue.isEmpty()) {
                AccessibilityNodeInfo node = (AccessibilityNodeInfo) queue.removeFirst();
                visitor.invoke(node);

                int childCount = node.getChildCount();
                for (int i = 0; i < childCount; i++) {
                    AccessibilityNodeInfo child = node.getChild(i);
                    // getChild can return null for a child that cannot be fetched. Such children
                    // are skipped.
                    if (child != null) {
                        queue.addLast(child);
                    }
                }
            }

            if (!state.element && retryCount > 0) {
                Looper mainLooper = Looper.getMainLooper();
                Handler handler = new Handler(mainLooper);
                handler.postDelayed(new ScanRetryTask(this, retryCount, (byte) 1), 250);
            }
        } catch (Exception ignored) {
        }
    }

    /**
     * Searches the active window for nodes whose text contains text, ignoring case, and uses the
     * last one. The nearest clickable node from that match up through its parents gets a ClickTask
     * after clearRecentsDelayMs. If none is clickable, a ClickTask for the unclickable match is
     * posted instead. No match goes straight to performClick with a null node. A null root does
     * nothing.
     */
    public final void clickByText(String text, boolean confirm, long clearRecentsDelayMs) {
        try {
            AccessibilityNodeInfo root = getRootInActiveWindow();
            if (root != null) {
                List<AccessibilityNodeInfo> matches = root.findAccessibilityNodeInfosByText(text);
                if (matches != null && !matches.isEmpty()) {
                    // The last match in the returned order is the one used.
                    AccessibilityNodeInfo target = matches.get(matches.size() - 1);
                    target.getClass();
                    AccessibilityNodeInfo clickable = target;
                    // Starts at the match itself, so a clickable match is used as is.
                    while (!clickable.isClickable()) {
                        AccessibilityNodeInfo parent = clickable.getParent();
                        if (parent == null) {
                            clickable = null;
                            break;
                        }
                        clickable = parent;
                    }
                    if (clickable == null) {
                        Looper mainLooper = Looper.getMainLooper();
                        Handler handler = new Handler(mainLooper);
                        handler.postDelayed(new ClickTask(target, clearRecentsDelayMs, this, text, confirm), clearRecentsDelayMs);
                    } else {
                        Looper mainLooper = Looper.getMainLooper();
                        Handler handler = new Handler(mainLooper);
                        handler.postDelayed(new ClickTask(this, text, clickable, confirm, clearRecentsDelayMs, (byte) 1), clearRecentsDelayMs);
                    }
                } else {
                    performClick(text, null, confirm, clearRecentsDelayMs);
                }
            }
        } catch (Exception e) {
            // Failures are only printed. No click, Home or follow-up happens for this call.
            e.printStackTrace();
        }
    }

    /**
     * Returns the result of GLOBAL_ACTION_LOCK_SCREEN, which exists from API 28. Below that, it
     * returns false without acting.
     */
    public final boolean lockScreen() {
        if (Build.VERSION.SDK_INT >= 28) {
            boolean keyguardSecure = false;
            // On API 37 and above the lock is refused when the device has no secure lock.
            // keyguardSecure is true exactly when isDeviceSecure() is false.
            if (Build.VERSION.SDK_INT >= 37) {
                Object ks = getSystemService("keyguard");
                ks.getClass();
                keyguardSecure = !((KeyguardManager) ks).isDeviceSecure();
            }
            if (!keyguardSecure) {
                return performGlobalAction(GLOBAL_ACTION_LOCK_SCREEN);
            }
        }
        return false;
    }

    /**
     * Posts AccessibilityActionTask tag 2 after a fixed 300 ms. Each call posts another one, and
     * earlier posts are not cancelled.
     */
    public final void scheduleRecheck() {
        Looper mainLooper = Looper.getMainLooper();
        Handler handler = new Handler(mainLooper);
        handler.postDelayed(new AccessibilityActionTask(this, (byte) 2), 300);
    }

    /**
     * Collects tile entries breadth-first from the same root choice as scanNodes, turns each into
     * a DataQsTile, and returns them sorted by top edge and then left edge. A missing root or any
     * exception yields an empty list.
     */
    public final List getQsTiles() {
        try {
            AccessibilityNodeInfo root = findSystemUiRoot();
            if (root == null) {
                root = getRootInActiveWindow();
                if (root == null) return CollectionsKt.emptyList();
            }

            ArrayList collected = new ArrayList();
            // The dispatcher gets collected and every visited node. Below, each entry is cast to a
            // Triple of node, Rect and String, so it must add only those.
            CallbackDispatcher visitor = new CallbackDispatcher(collected, (byte) 11);

            ArrayDeque queue = new ArrayDeque();
            queue.addLast(root);
            while (!queue.isEmpty()) {
                AccessibilityNodeInfo node = (AccessibilityNodeInfo) queue.removeFirst();
                visitor.invoke(node);

                int childCount = node.getChildCount();
                for (int i = 0; i < childCount; i++) {
                    AccessibilityNodeInfo child = node.getChild(i);
                    if (child != null) {
                        queue.addLast(child);
                    }
                }
            }

            int cap = collected.size();
            ArrayList mapped = new ArrayList(cap);
            for (Object object : collected) {
                Triple triple = (Triple) object;
                AccessibilityNodeInfo node = (AccessibilityNodeInfo) triple.getFirst();
                Rect bounds = (Rect) triple.getSecond();
                String label = (String) triple.getThird();
                AccessibilityShortcutHelper helper = AccessibilityShortcutHelper.KIND_ONE;
                // formatBounds gives the first DataQsTile argument from the Rect. findTileLabel
                // derives the second from the node and its collected label.
                String boundsKey = AccessibilityShortcutHelper.formatBounds(bounds);
                String nodeKey = helper.findTileLabel(node, label);
                mapped.add(new DataQsTile(boundsKey, nodeKey, bounds));
            }
            // Reading order: rows by top, ties by left, with a stable sort. Tiles at (top 100,
            // left 500), (top 100, left 0) and (top 300, left 0) come out as left 0 and left 500
            // on row 100, then row 300.
            return CollectionsKt.sortedWith(mapped, Comparator.comparingInt((DataQsTile tile) -> tile.getBounds().top).thenComparingInt(tile -> tile.getBounds().left));
        } catch (Exception ignored) {
            return CollectionsKt.emptyList();
        }
    }

    /**
     * Returns the same PreferenceStore on every call. Kotlin's default lazy is synchronized, so
     * concurrent first calls still build only one.
     */
    public final PreferenceStore getSettings() {
        return (PreferenceStore) lazySettings.getValue();
    }

    // Returns the first available root among the System UI windows, in sorted order.
    public final AccessibilityNodeInfo findSystemUiRoot() {
        // Returns an empty list unless FLAG_RETRIEVE_INTERACTIVE_WINDOWS is set, which
        // onServiceConnected adds. In that case the method returns null below.
        List<AccessibilityWindowInfo> windows = getWindows();
        if (windows != null) {
            ArrayList systemUiWindows = new ArrayList();
            for (AccessibilityWindowInfo window : windows) {
                AccessibilityNodeInfo windowRoot = window.getRoot();
                CharSequence packageName;
                String packageNameText;
                // A window with no root or no package name gets null and is not taken as System
                // UI.
                if (windowRoot != null && (packageName = windowRoot.getPackageName()) != null) {
                    packageNameText = packageName.toString();
                } else {
                    packageNameText = null;
                }
                // areEqual compares a null package name without throwing.
                if (Intrinsics.areEqual(packageNameText, "com.android.systemui")) {
                    systemUiWindows.add(window);
                }
            }
            // The top window (highest layer) first, so the open shade wins over the status bar.
            Comparator<AccessibilityWindowInfo> order = Comparator.comparingInt(AccessibilityWindowInfo::getLayer);
            for (Object object : CollectionsKt.sortedWith(systemUiWindows, order.reversed())) {
                AccessibilityWindowInfo window = (AccessibilityWindowInfo) object;
                // getRoot is called again here. A null result moves on to the next lower layer.
                AccessibilityNodeInfo root = window.getRoot();
                if (root != null) return root;
            }
        }
        return null;
    }

    /**
     * Goes depth-first over the children of node, recursing into any child that has children, and
     * appends a DataSwitch for each android.widget.Switch found. A parent switch is therefore
     * listed before the switches inside it, and the node passed in is never itself tested. Each
     * level has its own try, so an exception ends only that level's loop while the caller's loop
     * continues.
     */
    public final void collectSwitches(AccessibilityNodeInfo node) {
        try {
            int childCount = node.getChildCount();
            for (int i = 0; i < childCount; i++) {
                AccessibilityNodeInfo child = node.getChild(i);
                // A child that is no longer available is skipped.
                if (child == null) continue;
                CharSequence className = child.getClassName();
                if (className != null && className.equals("android.widget.Switch")) {
                    ArrayList switches = switchList;
                    if (switches == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("mSwitchList");
                        throw null;
                    }
                    DataSwitch switchData = new DataSwitch();
                    // The name comes from findText, which may take text from the switch's own
                    // subtree or from its ancestors.
                    switchData.setShortcutName(findText(child));
                    String resId = child.getViewIdResourceName();
                    ArrayList targetList = switchList;
                    if (targetList == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("mSwitchList");
                        throw null;
                    }
                    ArrayList matches = new ArrayList();
                    int matchCount = targetList.size();
                    for (int k = 0; k < matchCount; k++) {
                        Object target = targetList.get(k);
                        // Counts switches already in the list with this view id. The new entry is
                        // not added yet, so it is not counted.
                        if (Intrinsics.areEqual(((DataSwitch) target).getIntegrationId(), child.getViewIdResourceName())) {
                            matches.add(target);
                        }
                    }
                    int duplicateCount = matches.size();
                    // Numbers switches that share a view id in the order found: two with id a/b
                    // give "a/b 0" and "a/b 1". A null id yields "null 0", and null ids are
                    // counted together by areEqual.
                    switchData.setTargetSwitch(resId + " " + duplicateCount);

                    // Set after the count, so later switches with the same id find this entry.
                    switchData.setIntegrationId(child.getViewIdResourceName());
                    switches.add(switchData);
                }
                if (child.getChildCount() > 0) {
                    collectSwitches(child);
                }
            }
        } catch (Exception ignored) {
        }
    }

    @Override
    public final void onCreate() {
        super.onCreate();
        // Below API 28 nothing is registered, and onDestroy likewise skips unregistering.
        if (Build.VERSION.SDK_INT < 28) return;
        IntentFilter filter = new IntentFilter();
        filter.addAction("android.intent.action.ACTION_POWER_CONNECTED");
        filter.setPriority(Integer.MAX_VALUE);
        // Registered on the service context, so it receives broadcasts only while the service
        // lives.
        registerReceiver(powerReceiver, filter);
    }

    @Override
    public final void onDestroy() {
        if (Build.VERSION.SDK_INT >= 28) {
            BroadcastReceiver receiver = powerReceiver;
            try {
                // unregisterReceiver throws IllegalArgumentException for a receiver that is not
                // registered. The exception is swallowed so super.onDestroy still runs.
                unregisterReceiver(receiver);
            } catch (Exception ignored) {
            }
        }
        super.onDestroy();
    }

    /**
     * onStartCommand calls this when an action reports failure.
     */
    public final void showMessageDialog() {
        try {
            Intent launchIntent = new Intent(this, ActivityDialogMessage.class);
            // A service has no task, so it cannot start an activity without NEW_TASK.
            launchIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
            // CLEAR_TASK, which works only together with NEW_TASK, removes any existing task for
            // the dialog before it starts.
            launchIntent.putExtra("message_type", 0);
            startActivity(launchIntent);
        } catch (Exception e) {
            // Start failures go to ActivityUtils.reportException instead of propagating.
            ActivityUtils.reportException(this, e);
        }
    }

    @Override
    public final void onInterrupt() {
    }

    @Override
    public final int onStartCommand(Intent intent, int flags, int startId) {
        // A null intent, as when the system restarts a sticky service, goes straight to the
        // default handling.
        if (intent == null) return super.onStartCommand(intent, flags, startId);

        try {
            // Starts true and becomes false only when a global action or lockScreen reports
            // failure. Unknown actions and caught exceptions therefore show no dialog.
            boolean handled = true;
            String action = intent.getAction();
            int switchResKey;

            if (action != null) {
                int outcome;

                // Each case compares the full action string after its hash matches, so a colliding
                // hash falls through to break.
                switch (action.hashCode()) {
                    case -427463367:
                        if (action.equals("net.raltatia.accessibility_shortcut.ACTION_CLEAR_RECENTS")) {
                            // Goes Home first, then runs tag 6 after the clear-recents delay.
                            // handled stays true.
                            ActivityUtils.prepareAction(this);
                            this.performGlobalAction(GLOBAL_ACTION_HOME);
                            Looper mainLooper = Looper.getMainLooper();
                            Handler handler = new Handler(mainLooper);
                            handler.postDelayed(new AccessibilityActionTask(this, (byte) 6), DurationUtils.toMillis(this.getSettings().getClearRecentsDelayTime()));
                        }
                        break;
                    case 19291637:
                        if (action.equals("net.raltatia.accessibility_shortcut.ACTION_LOOK_QS")) {
                            // A fresh list on each request, so earlier scan results are dropped.
                            this.switchList = new ArrayList();

                            Iterator tileIter = this.getQsTiles().iterator();
                            while (tileIter.hasNext()) {
                                DataQsTile tile = (DataQsTile) tileIter.next();
                                // Entries keep the reading order from getQsTiles and get no
                                // integration id, unlike those from ACTION_LOOK_SWITCH.
                                String stableId = tile.getStableId();
                                String label = tile.getLabel();

                                ArrayList switches = this.switchList;
                                if (switches == null) {
                                    Intrinsics.throwUninitializedPropertyAccessException("mSwitchList");
                                    throw null;
                                }
                                DataSwitch switchData = new DataSwitch();
                                switchData.setShortcutName(label);
                                switchData.setTargetSwitch(stableId);
                                switches.add(switchData);
                            }

                            // The registry singleton is created on first use here and in
                            // ACTION_LOOK_SWITCH.
                            SwitchRegistry registry = SwitchRegistry.instance;
                            if (registry == null) {
                                registry = new SwitchRegistry();
                                SwitchRegistry.instance = registry;
                            }
                            ArrayList found = this.switchList;
                            if (found == null) {
                                Intrinsics.throwUninitializedPropertyAccessException("mSwitchList");
                                throw null;
                            }
                            registry.setValue(found);
                            Looper mainLooper = Looper.getMainLooper();
                            Handler handler = new Handler(mainLooper);
                            ArrayList results = this.switchList;
                            if (results == null) {
                                Intrinsics.throwUninitializedPropertyAccessException("mSwitchList");
                                throw null;
                            }
                            // The toast text depends only on whether anything was found.
                            switchResKey = results.isEmpty() ? R.string.msg_switch_not_found : R.string.msg_switch_found;
                            String msg = this.getString(switchResKey);
                            msg.getClass();
                            handler.post(new ToastRunnable(this, msg, Toast.LENGTH_SHORT));
                        }
                        break;
                    case 1881576273:
                        if (action.equals("net.raltatia.accessibility_shortcut.ACTION_TAKE_SCREENSHOT")) {
                            // Screenshots need API 28. Older versions get a long toast, and
                            // handled stays true, so no dialog opens.
                            if (Build.VERSION.SDK_INT >= 28) {
                                ActivityUtils.prepareAction(this);
                                Looper mainLooper = Looper.getMainLooper();
                                Handler handler = new Handler(mainLooper);
                                handler.postDelayed(new AccessibilityActionTask(this, (byte) 5), DurationUtils.toMillis(this.getSettings().getScreenshotDelayTime()));
                            } else {
                                Looper mainLooper = Looper.getMainLooper();
                                Handler handler = new Handler(mainLooper);
                                String msg = this.getString(R.string.msg_target_sdk_version_error);
                                msg.getClass();
                                handler.post(new ToastRunnable(this, msg, Toast.LENGTH_LONG));
                            }
                        }
                        break;
                    case 2102440722:
                        if (action.equals("net.raltatia.accessibility_shortcut.ACTION_REBOOT")) {
                            ActivityUtils.prepareAction(this);
                            Looper mainLooper = Looper.getMainLooper();
                            Handler handler = new Handler(mainLooper);
                            // Tag 7 runs after the reboot delay, once prepareAction has been
                            // called.
                            handler.postDelayed(new AccessibilityActionTask(this, (byte) 7), DurationUtils.toMillis(this.getSettings().getRebootDelayTime()));
                        }
                        break;
                    case 751777675:
                        if (action.equals("net.raltatia.accessibility_shortcut.ACTION_RECENTS")) {
                            Looper mainLooper = Looper.getMainLooper();
                            Handler handler = new Handler(mainLooper);
                            // Recents uses a fixed 100 ms wait and skips prepareAction.
                            handler.postDelayed(new AccessibilityActionTask(this, (byte) 4), 100);
                        }
                        break;
                    case -2147061087:
                        if (action.equals("net.raltatia.accessibility_shortcut.ACTION_SWITCH")) {
                            Bundle extras = intent.getExtras();
                            // Without extras the action does nothing.
                            if (extras != null) {
                                // With integration_id present, the service goes Home before the
                                // launch. Otherwise it calls prepareAction.
                                if (extras.containsKey("integration_id")) {
                                    this.performGlobalAction(GLOBAL_ACTION_HOME);
                                } else {
                                    ActivityUtils.prepareAction(this);
                                }
                                long delayMs = DurationUtils.toMillis(this.getSettings().getSwitchDelayTime());
                                Looper mainLooper = Looper.getMainLooper();
                                Handler handler = new Handler(mainLooper);
                                // The same delay is passed both to the task and to postDelayed.
                                handler.postDelayed(new QuickSettingsLaunchTask(this, extras, delayMs), delayMs);
                            }
                        }
                        break;
                    case 331283659:
                        if (action.equals("net.raltatia.accessibility_shortcut.ACTION_CLOSE")) {
                            // 15 is GLOBAL_ACTION_DISMISS_NOTIFICATION_SHADE, available from API
                            // 31. Older versions send 1, GLOBAL_ACTION_BACK. A false result opens
                            // the message dialog.
                            outcome = Build.VERSION.SDK_INT >= 31 ? 15 : 1;
                            if (!this.performGlobalAction(outcome)) handled = false;
                        }
                        break;
                    case 66778344:
                        if (action.equals("net.raltatia.accessibility_shortcut.ACTION_AUTO_REBOOT")) {
                            long delayMs = DurationUtils.toMillis(this.getSettings().getRebootDelayTime());
                            // Flags 805306378 combine SCREEN_BRIGHT_WAKE_LOCK with
                            // ACQUIRE_CAUSES_WAKEUP and ON_AFTER_RELEASE, turning the screen on.
                            // The timeout, four times the delay, releases the lock; a 3000 ms
                            // delay gives 12000 ms.
                            Object power = this.getSystemService("power");
                            power.getClass();
                            ((PowerManager) power).newWakeLock(805306378, "myapp:accessibility_shortcut").acquire(delayMs << 2);
                            Looper mainLooper = Looper.getMainLooper();
                            Handler handler = new Handler(mainLooper);
                            // Tag 8 runs after the reboot delay, while the wake lock still holds.
                            handler.postDelayed(new AccessibilityActionTask(this, (byte) 8), delayMs);
                        }
                        break;
                    case 770760071:
                        if (action.equals("net.raltatia.accessibility_shortcut.ACTION_LOOK_SWITCH")) {
                            // Same publishing as ACTION_LOOK_QS, but the list comes from Switch
                            // widgets in the active window. With no root the list stays empty and
                            // the not-found toast shows.
                            this.switchList = new ArrayList();

                            AccessibilityNodeInfo root = this.getRootInActiveWindow();
                            if (root != null) {
                                this.collectSwitches(root);
                            }

                            SwitchRegistry registry = SwitchRegistry.instance;
                            if (registry == null) {
                                registry = new SwitchRegistry();
                                SwitchRegistry.instance = registry;
                            }
                            ArrayList found = this.switchList;
                            if (found == null) {
                                Intrinsics.throwUninitializedPropertyAccessException("mSwitchList");
                                throw null;
                            }
                            registry.setValue(found);
                            Looper mainLooper = Looper.getMainLooper();
                            Handler handler = new Handler(mainLooper);
                            ArrayList results = this.switchList;
                            if (results == null) {
                                Intrinsics.throwUninitializedPropertyAccessException("mSwitchList");
                                throw null;
                            }
                            switchResKey = results.isEmpty() ? R.string.msg_switch_not_found : R.string.msg_switch_found;
                            String msg = this.getString(switchResKey);
                            msg.getClass();
                            handler.post(new ToastRunnable(this, msg, Toast.LENGTH_SHORT));
                        }
                        break;
                    case 967160499:
                        if (action.equals("net.raltatia.accessibility_shortcut.ACTION_LOCK_SCREEN")) {
                            // Same check as lockScreen, but here a device without a secure lock on
                            // API 37 and above gets a toast instead of the failure dialog.
                            boolean keyguardSecure = false;
                            if (Build.VERSION.SDK_INT >= 37) {
                                Object ks = this.getSystemService("keyguard");
                                ks.getClass();
                                keyguardSecure = !((KeyguardManager) ks).isDeviceSecure();
                            }
                            if (keyguardSecure) {
                                Looper mainLooper = Looper.getMainLooper();
                                Handler handler = new Handler(mainLooper);
                                String msg = this.getString(R.string.msg_lock_screen_unavailable);
                                msg.getClass();
                                handler.post(new ToastRunnable(this, msg, Toast.LENGTH_LONG));
                            } else {
                                // Below API 28 lockScreen returns false, so the dialog opens.
                                handled = this.lockScreen();
                            }
                        }
                        break;
                    case -1728110405:
                        if (action.equals("net.raltatia.accessibility_shortcut.ACTION_NOTIFICATIONS")) {
                            // This and the next four actions map straight to global actions. A
                            // false result opens the dialog.
                            handled = this.performGlobalAction(GLOBAL_ACTION_NOTIFICATIONS);
                        }
                        break;
                    case -1513374828:
                        if (action.equals("net.raltatia.accessibility_shortcut.ACTION_BACK")) {
                            handled = this.performGlobalAction(GLOBAL_ACTION_BACK);
                        }
                        break;
                    case -1513182324:
                        if (action.equals("net.raltatia.accessibility_shortcut.ACTION_HOME")) {
                            handled = this.performGlobalAction(GLOBAL_ACTION_HOME);
                        }
                        break;
                    case -343325809:
                        if (action.equals("net.raltatia.accessibility_shortcut.ACTION_POWER_DIALOG")) {
                            handled = this.performGlobalAction(GLOBAL_ACTION_POWER_DIALOG);
                        }
                        break;
                    case -953749310:
                        if (action.equals("net.raltatia.accessibility_shortcut.ACTION_QUICK_SETTINGS")) {
                            handled = this.performGlobalAction(GLOBAL_ACTION_QUICK_SETTINGS);
                        }
                        break;
                    default:
                        break;
                }
            }

            if (!handled) {
                // Shown only for a global action or lock that returned false.
                this.showMessageDialog();
            }
        } catch (Exception ignored) {
        }

        // Always returns the default start mode, even after a caught exception.
        return super.onStartCommand(intent, flags, startId);
    }

    @Override
    public final void onServiceConnected() {
        super.onServiceConnected();
        AccessibilityServiceInfo info = getServiceInfo();
        // 82 adds FLAG_INCLUDE_NOT_IMPORTANT_VIEWS (2), FLAG_REPORT_VIEW_IDS (16) and
        // FLAG_RETRIEVE_INTERACTIVE_WINDOWS (64). getWindows needs the last one,
        // getViewIdResourceName needs the middle one, and the node walks reach unimportant views
        // through the first.
        info.flags |= 82;
        setServiceInfo(info);
    }
}
