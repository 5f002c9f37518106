/*
 * A Runnable that, when run, passes the stored node, label, confirm flag and delay on to
 * ServiceAccessibility.performClick.
 */
package unnamed;

import android.view.accessibility.AccessibilityNodeInfo;

import net.raltatia.accessibility_shortcut.service.ServiceAccessibility;

/**
 * The delayed click that clickByText schedules on the node it found.
 */
public final class ClickTask implements Runnable {
    public final ServiceAccessibility service;
    public final String label;
    public final AccessibilityNodeInfo node;
    public final boolean confirm;
    public final long delayMs;

    /**
     * Short form that takes the node and delay first; it delegates with kind 0.
     */
    public ClickTask(AccessibilityNodeInfo node, long delayMs, ServiceAccessibility service, String label, boolean confirm) {
        this(service, label, node, confirm, delayMs, (byte) 0);
    }

    public ClickTask(ServiceAccessibility service, String label, AccessibilityNodeInfo node, boolean confirm, long delayMs, byte kind) {
        this.service = service;
        this.label = label;
        this.node = node;
        this.confirm = confirm;
        this.delayMs = delayMs;
    }

    @Override
    public final void run() {
        // The node is the one captured when the task was created, and performClick receives the
        // delay as well.
        service.performClick(label, node, confirm, delayMs);
    }
}
