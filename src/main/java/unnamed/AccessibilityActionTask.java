/*
 * Runs one accessibility action on a ServiceAccessibility, chosen by the kind byte: global actions
 * such as home, recents, screenshot or the power dialog, locking the screen, or toggling a switch
 * found in the active window. Some kinds chain into another by posting a new task to the main
 * looper. Kind 2 schedules kind 3 after 1500 ms, and kind 9 schedules kind 0 after the configured
 * switch delay. State is shared through fields on the service, such as pendingCount, mode,
 * lastLabel and the pending flags.
 */
package unnamed;

import android.accessibilityservice.AccessibilityService;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.view.accessibility.AccessibilityNodeInfo;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

import net.raltatia.accessibility_shortcut.service.ServiceAccessibility;

public final class AccessibilityActionTask implements Runnable {
  /**
   * Selects the branch in run; any value outside 0 to 11 falls to the default, which locks the
   * screen.
   */
  public final byte kind;
  public final ServiceAccessibility service;

  public AccessibilityActionTask(ServiceAccessibility service, byte kind) {
    this.kind = kind;
    this.service = service;
  }

  @Override
  public final void run() {
    final ServiceAccessibility service = this.service;
    switch (kind) {
      case 0:
        service.performGlobalAction(AccessibilityService.GLOBAL_ACTION_HOME);
        // The lock follows only when exactly one action is pending and the device runs API 28 or
        // later; otherwise only home is pressed.
        if (service.pendingCount == 1 && Build.VERSION.SDK_INT >= 28) {
          service.lockScreen();
        }
        break;
      case 1:
        service.lockScreen();
        break;
      case 2:
        // Issues global action 15 on API 31 and later and action 1 below that.
        service.performGlobalAction((Build.VERSION.SDK_INT >= 31) ? 15 : 1);
        if (service.pendingCount == 1 && Build.VERSION.SDK_INT >= 28) {
          // The lock is posted as a kind 3 task so it runs 1500 ms after the global action rather
          // than at once.
          new Handler(Looper.getMainLooper())
              .postDelayed(
                  new AccessibilityActionTask(service, (byte) 3), 1500L);
        }
        break;
      case 3:
        service.lockScreen();
        break;
      case 4:
        // A false return means the global action was not performed, so a message dialog is shown
        // instead.
        if (!service.performGlobalAction(AccessibilityService.GLOBAL_ACTION_RECENTS)) {
          service.showMessageDialog();
        }
        break;
      case 5:
        if (!service.performGlobalAction(AccessibilityService.GLOBAL_ACTION_TAKE_SCREENSHOT)) {
          service.showMessageDialog();
        }
        break;
      case 6:
        // Both flags are set before the global action so they are already on the service when it
        // is issued; case 11 sets only pendingClearRecents.
        service.shouldConfirm = true;
        service.pendingClearRecents = true;
        service.performGlobalAction(AccessibilityService.GLOBAL_ACTION_RECENTS);
        break;
      case 7:
        service.shouldConfirm = true;
        service.pendingReboot = true;
        service.performGlobalAction(AccessibilityService.GLOBAL_ACTION_POWER_DIALOG);
        break;
      case 8:
        service.pendingReboot = true;
        service.performGlobalAction(AccessibilityService.GLOBAL_ACTION_POWER_DIALOG);
        break;
      case 9:
        // When the last event text is "QS", the work goes to scanNodes instead of the view-id
        // lookup.
        if (Intrinsics.areEqual(service.lastEventText, "QS")) {
          service.scanNodes(1);
        } else {
          // Any failure here is swallowed, and the follow-up kind 0 task is then not posted.
          // Examples are a label without a space, a non-numeric index, an index past the end of
          // the node list, or a failed reflective call.
          try {
            AccessibilityNodeInfo root = service.getRootInActiveWindow();
            if (root != null) {
              // The label holds a view id and the index of the matching node, separated by a space.
              List<String> parts = StringsKt.split(service.lastLabel, new String[]{" "}, false, 0);
              List<AccessibilityNodeInfo> nodes =
                  root.findAccessibilityNodeInfosByViewId(parts.get(0));
              int idx = Integer.parseInt(parts.get(1));
              AccessibilityNodeInfo node = nodes.get(idx);
              // API 36 and later read the state through getChecked by reflection; older levels map
              // isChecked to 1 or 0.
              int current =
                  Build.VERSION.SDK_INT >= 36
                      ? (int) AccessibilityNodeInfo.class.getMethod("getChecked").invoke(node)
                      : node.isChecked() ? 1 : 0;
              int mode = service.mode;
              // Mode 2 always toggles; otherwise click only when the state differs from the wanted one.
              if (mode == 2 || current != mode) {
                AccessibilityNodeInfo target = node;
                // Climbs from the node toward the root until a clickable node is found; if none
                // is, target ends as null and no click is made. Example: a non-clickable label
                // whose parent row is clickable makes the row receive the click.
                while (true) {
                  if (target.isClickable()) break;
                  if ((target = target.getParent()) == null) break;
                }
                if (target != null) {
                  target.performAction(
                      AccessibilityNodeInfo.AccessibilityAction
                          .ACTION_CLICK
                          .getId());
                }
              }
              // Posted whether or not a click happened, so home is pressed after the configured
              // switch delay.
              new Handler(Looper.getMainLooper())
                  .postDelayed(
                      new AccessibilityActionTask(service, (byte) 0),
                      DurationUtils.toMillis(service.getSettings().getSwitchDelayTime()));
            }
          } catch (Exception e) {
            // do nothing
          }
        }
        break;
      case 10:
        service.lockScreen();
        break;
      case 11:
        service.pendingClearRecents = true;
        service.performGlobalAction(AccessibilityService.GLOBAL_ACTION_RECENTS);
        break;
      default:
        service.lockScreen();
        break;
    }
  }
}
