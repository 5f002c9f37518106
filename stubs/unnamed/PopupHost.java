// Stand-in for AppCompat's ListPopupWindow with its package-private fields (PopupRunnable).
package unnamed;

import android.widget.PopupWindow;

public class PopupHost {
    public ListPopupView dropDownList;
    public int maxVisibleItems;
    public PopupWindow popup;

    public void show() {}
}
