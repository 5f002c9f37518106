/*
 * One Function1 implementation whose behavior is picked by the byte type given at construction,
 * with target as the object each branch acts on and the invoke argument as its input. Most
 * branches cast target to a specific class, do one action such as launching an activity, showing a
 * dialog or cancelling, and return Unit; branch 0 returns a string and branch 8 returns a lookup
 * result. A type code whose target has the wrong class fails with ClassCastException at the cast.
 * Codes outside 0 to 11 all go to the default branch.
 */
package unnamed;

import android.content.ComponentName;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Rect;
import android.os.Bundle;
import android.view.accessibility.AccessibilityNodeInfo;


import java.util.ArrayList;

import kotlin.Unit;
import kotlin.collections.AbstractCollection;
import kotlin.jvm.functions.Function1;

import net.raltatia.accessibility_shortcut.R;
import net.raltatia.accessibility_shortcut.model.App;
import net.raltatia.accessibility_shortcut.model.DataSwitch;
import net.raltatia.accessibility_shortcut.service.ServiceAccessibility;
import net.raltatia.accessibility_shortcut.ui.ActivityApps;
import net.raltatia.accessibility_shortcut.ui.ActivityPurchase;
import net.raltatia.accessibility_shortcut.ui.ActivitySetting;
import net.raltatia.accessibility_shortcut.ui.ActivitySettingWidget;
import net.raltatia.accessibility_shortcut.ui.ActivitySwitch;
import net.raltatia.accessibility_shortcut.ui.ActivitySwitchEdit;

public final class CallbackDispatcher implements Function1<Object, Object> {
    /**
     * Selects the branch taken in invoke; the two-argument handle constructor fixes it to 9.
     */
    public final byte type;
    public final Object target;

    /**
     * Always builds the completion branch (type 9); owner is not stored and has no effect.
     */
    public CallbackDispatcher(CompletionHandle handle, CompletionOwner owner) {
        this.type = (byte) 9;
        this.target = handle;
    }

    public CallbackDispatcher(Object target, byte type) {
        this.type = type;
        this.target = target;
    }

    @Override
    public final Object invoke(Object obj) {
        Object rendered;
        byte kind = this.type;
        Unit unit = Unit.INSTANCE;
        Object receiver = this.target;
        switch (kind) {
            // Formats one element for a collection's text form: the collection itself prints as a
            // placeholder, so a collection that contains itself does not recurse forever.
            case 0:
                if (obj == ((AbstractCollection) receiver)) {
                    rendered = "(this Collection)";
                    break;
                } else {
                    rendered = String.valueOf(obj);
                    break;
                }
            // Builds a DataSwitch from the picked App with 0 as its first and last arguments and
            // empty strings in the fourth and sixth, and opens ActivitySwitchEdit with it under
            // the data_switch extra through the activity's result launcher.
            case 1:
                ActivityApps activityApps = (ActivityApps) receiver;
                App app = (App) obj;
                androidx.activity.result.ActivityResultLauncher<Intent> launcher = activityApps.resultLauncher;
                DataSwitch dataSwitch = new DataSwitch(0, app.getPackageName(), app.getActivityName(), "", app.getAppName(), "", 0);
                Intent editIntent = new Intent(activityApps, ActivitySwitchEdit.class);
                editIntent.putExtra("data_switch", dataSwitch);
                launcher.launch(editIntent, null);
                return unit;
            // Restarts the app: builds a task-clearing intent for the package's launch component,
            // starts it and finishes every activity of this task affinity. With no launch intent
            // or no component nothing happens, and any exception is swallowed by the catch below.
            case 2:
                ActivityPurchase activityPurchase = (ActivityPurchase) receiver;
                try {
                    Intent launchIntentForPackage = activityPurchase.getPackageManager().getLaunchIntentForPackage(activityPurchase.getPackageName());
                    if (launchIntentForPackage != null) {
                        ComponentName componentName = launchIntentForPackage.getComponent();
                        if (componentName != null) {
                            activityPurchase.startActivity(Intent.makeRestartActivityTask(componentName));
                            activityPurchase.finishAffinity();
                        }
                    }
                } catch (Exception e) {
                    // restarting the app is best-effort
                }
                return unit;
            case 3:
                ActivitySetting activitySetting = (ActivitySetting) receiver;
                activitySetting.finish();
                return unit;
            case 4:
                // Opens the alpha dialog seeded with the activity's current alpha under the tag
                // DIALOG_ALPHA, passing the activity and its resultDispatcher to DialogUtils.
                ActivitySettingWidget activitySettingWidget = (ActivitySettingWidget) receiver;
                androidx.fragment.app.FragmentManager fragmentManager = activitySettingWidget.getSupportFragmentManager();
                int alpha = activitySettingWidget.alpha;
                AlphaDialogFragment alphaDialogFragment = new AlphaDialogFragment();
                Bundle bundle = new Bundle();
                bundle.putInt("alpha", alpha);
                alphaDialogFragment.setArguments(bundle);
                DialogUtils.showDialog(fragmentManager, alphaDialogFragment, "DIALOG_ALPHA", activitySettingWidget, activitySettingWidget.resultDispatcher);
                return unit;
            // Gate for adding a switch: a non-premium user who already has at least one switch
            // gets the premium notice instead of the app picker. Premium users, or users with an
            // empty list, go straight to ActivityApps through switchEditLauncher. Example: premium
            // false with one item shows the dialog and returns; premium false with zero items
            // launches the picker.
            case 5:
                ActivitySwitch activitySwitch = (ActivitySwitch) receiver;
                if (!activitySwitch.premium) {
                    SwitchAdapter adapter = activitySwitch.mAdapter;
                    // An unset adapter raises Kotlin's uninitialized-property exception naming
                    // mAdapter.
                    if (adapter == null) {
                        kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("mAdapter");
                        throw null;
                    }
                    if (((ArrayList) adapter.items).size() > 0) {
                        androidx.appcompat.app.AlertDialog.Builder alertBuilder = new androidx.appcompat.app.AlertDialog.Builder(activitySwitch);
                        alertBuilder.setTitle(R.string.cate_paid_option);
                        alertBuilder.setMessage(R.string.msg_premium);
                        // setCancelable(false) blocks back-press and outside-touch dismissal; the
                        // OK button is handled by DialogClickDispatcher with type 0.
                        alertBuilder.setCancelable(false);
                        alertBuilder.setPositiveButton(android.R.string.ok, new DialogClickDispatcher(activitySwitch, (byte) 0));
                        alertBuilder.setOnDismissListener(null);
                        alertBuilder.show();
                        return unit;
                    }
                }
                androidx.activity.result.ActivityResultLauncher<Intent> switchLauncher = activitySwitch.switchEditLauncher;
                switchLauncher.launch(new Intent(activitySwitch, ActivityApps.class), null);
                return unit;
            case 6:
                ((CancelableDialog) receiver).cancel();
                return unit;
            case 7:
                ((DialogInterface) receiver).cancel();
                return unit;
            case 8:
                // The argument must be an Integer; lookup's result is returned instead of Unit.
                Integer num = (Integer) obj;
                return ((IndexedLookup) receiver).lookup(num);
            case 9:
                // Completes the handle with null, whatever the argument was.
                CompletionHandle completionHandle = (CompletionHandle) receiver;
                completionHandle.complete(null);
                return unit;
            case 10:
                // Stores the given StateCallback in the slot, replacing any earlier one; a null
                // argument clears it.
                CallbackSlot slot = (CallbackSlot) receiver;
                StateCallback callback = (StateCallback) obj;
                slot.callback = callback;
                return unit;
            case 11:
                // Collects tap targets from an accessibility node into targets as Triple(clickable
                // node, screen bounds, label). The label is the node's trimmed text, or its
                // trimmed content description when the text is blank; nodes with neither are
                // ignored.
                ArrayList targets = (ArrayList) receiver;
                AccessibilityNodeInfo node = (AccessibilityNodeInfo) obj;
                CharSequence text = node.getText();
                String rawText;
                String nodeText;
                if (text == null || (rawText = text.toString()) == null) {
                    nodeText = null;
                } else {
                    nodeText = kotlin.text.StringsKt.trim((CharSequence) rawText).toString();
                }
                if (nodeText == null) {
                    nodeText = "";
                }
                // fall back to the content description when the node has no visible text
                if (kotlin.text.StringsKt.isBlank(nodeText)) {
                    String description = null;
                    CharSequence contentDescription = node.getContentDescription();
                    if (contentDescription != null) {
                        description = contentDescription.toString();
                    }
                    if (description != null) {
                        description = kotlin.text.StringsKt.trim((CharSequence) description).toString();
                    }
                    nodeText = description != null ? description : "";
                }
                String nodeLabel = nodeText;
                if (!kotlin.text.StringsKt.isBlank(nodeLabel)) {
                    // Walks up from the labelled node to the nearest clickable ancestor or the
                    // node itself; if none exists current becomes null and nothing is added.
                    AccessibilityNodeInfo current = node;
                    while (true) {
                        if (current != null && !current.isClickable()) {
                            current = current.getParent();
                        } else {
                            // Disabled targets and bounds with zero width or height are skipped.
                            if (current != null && current.isEnabled()) {
                                Rect rect = new Rect();
                                current.getBoundsInScreen(rect);
                                if (rect.width() > 0 && rect.height() > 0) {
                                    // skip targets whose bounds are within 8px of one already collected
                                    boolean duplicate = false;
                                    if (!targets.isEmpty()) {
                                        int size = targets.size();
                                        int index = 0;
                                        // Example: an existing entry at (100,200,300,260) and a
                                        // new rect at (105,196,302,268) differ by at most 8 on
                                        // every edge, so the new one is dropped; with left 110 the
                                        // left edge differs by 10 and it is added.
                                        while (index < size) {
                                            Object entry = targets.get(index);
                                            index++;
                                            Rect bounds = (Rect) ((kotlin.Triple) entry).getSecond();
                                            if (Math.abs(bounds.left - rect.left) <= 8 && Math.abs(bounds.top - rect.top) <= 8 && Math.abs(bounds.right - rect.right) <= 8 && Math.abs(bounds.bottom - rect.bottom) <= 8) {
                                                duplicate = true;
                                                break;
                                            }
                                        }
                                    }
                                    if (!duplicate) {
                                        targets.add(new kotlin.Triple(current, rect, nodeLabel));
                                        return unit;
                                    }
                                    return unit;
                                }
                            }
                            return unit;
                        }
                    }
                }
                return unit;
            // Every other code, including 12 and up or negative values, asks the accessibility
            // service to schedule a recheck.
            default:
                ((ServiceAccessibility) receiver).scheduleRecheck();
                return unit;
        }
        // Reached only from branch 0, the sole branch that breaks out of the switch.
        return rendered;
    }
}
