/*
 * Builds a single-point stroke at the centre of the bounds and dispatches it as a gesture through
 * the service. It calls scheduleRecheck whether the gesture completes or is cancelled.
 */
package unnamed;

import android.accessibilityservice.AccessibilityService;
import android.accessibilityservice.GestureDescription;
import android.graphics.Path;
import android.graphics.Rect;

import net.raltatia.accessibility_shortcut.service.ServiceAccessibility;

/**
 * Kind 21: taps the centre of a Quick Settings tile with a gesture when ACTION_CLICK was refused,
 * then schedules the recheck as a successful click does.
 */
public final class TaskRunnable implements Runnable {
    public final ServiceAccessibility service;
    public final Rect bounds;

    public TaskRunnable(ServiceAccessibility service, Rect bounds, byte kind) {
        this.service = service;
        this.bounds = bounds;
    }

    @Override
    public final void run() {
        Path path = new Path();
        // exactCenterX and exactCenterY are floats. For example, a rect from 0 to 101 wide gives a
        // centre x of 50.5.
        path.moveTo(bounds.exactCenterX(), bounds.exactCenterY());
        // The stroke starts 0 ms after dispatch and holds one point for 50 ms, which makes it a
        // tap.
        GestureDescription gesture = new GestureDescription.Builder()
                .addStroke(new GestureDescription.StrokeDescription(path, 0, 50))
                .build();
        // The null handler makes the callback run on the service's main thread. Rechecking on
        // cancel too means an interrupted tap still leads to the recheck.
        service.dispatchGesture(gesture, new AccessibilityService.GestureResultCallback() {
            @Override
            public void onCompleted(GestureDescription description) {
                service.scheduleRecheck();
            }

            @Override
            public void onCancelled(GestureDescription description) {
                service.scheduleRecheck();
            }
        }, null);
    }
}
