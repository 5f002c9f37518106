// Stand-in for AppCompat's ListPopupWindow.ResizePopupRunnable under its shrunk name
// (PopupTouchListener).
package unnamed;

public class b41 implements Runnable {
    @Override
    public void run() {}
}
