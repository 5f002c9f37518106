/*
 * Touch listener with two behaviours chosen by mode. Mode 0 schedules or cancels a delayed
 * runnable from its e41 target. Any other mode passes touches to a GestureDetector, but only while
 * the touched view is checked.
 */
package unnamed;

import android.os.Handler;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Checkable;
import android.widget.PopupWindow;

public final class PopupTouchListener implements View.OnTouchListener {
    public final byte mode;
    public final Object target;

    public PopupTouchListener(Object target, byte b) {
        this.mode = b;
        this.target = target;
    }

    @Override
    public final boolean onTouch(View view, MotionEvent event) {
        e41 popupHost;
        switch (mode) {
            default:
                // An unchecked view returns false, so the touch is left for other handlers; for a
                // checked view the detector's result decides.
                return ((Checkable) view).isChecked() ? ((GestureDetector) target).onTouchEvent(event) : false;
            case 0:
                popupHost = (e41) target;
                b41 popupRunnable = popupHost.r;
                Handler handler = popupHost.v;
                PopupWindow popupWindow = popupHost.z;
                int action = event.getAction();
                // The coordinates are truncated to int and compared with the popup's size. For
                // example, x 120 and y 40 inside a 300 by 100 popup pass.
                int x = (int) event.getX();
                int y = (int) event.getY();
                // The runnable is scheduled for 250 ms later only if the press lands inside the
                // showing popup's bounds. ACTION_UP cancels it.
                if (action == MotionEvent.ACTION_DOWN && popupWindow != null && popupWindow.isShowing() && x >= 0 && x < popupWindow.getWidth() && y >= 0 && y < popupWindow.getHeight()) {
                    handler.postDelayed(popupRunnable, 250L);
                } else if (action == MotionEvent.ACTION_UP) {
                    handler.removeCallbacks(popupRunnable);
                }
                // Mode 0 always returns false, so the event is never consumed here.
                return false;
        }
    }
}
