/*
 * Runs one of two actions on a PopupHost, chosen by the type byte. Type 0 hides the drop-down
 * list's selection and asks for a new layout.
 */
package unnamed;

import android.widget.PopupWindow;

public final class PopupRunnable implements Runnable {
    public final byte type;
    public final PopupHost host;

    public PopupRunnable(PopupHost host, byte type) {
        this.type = type;
        this.host = host;
    }

    @Override // java.lang.Runnable
    public final void run() {
        switch (this.type) {
            case 0:
                ListPopupView listPopupView = this.host.dropDownList;
                if (listPopupView != null) {
                    listPopupView.setListSelectionHidden(true);
                    listPopupView.requestLayout();
                    return;
                }
                return;
            default:
                PopupHost popupHost = this.host;
                ListPopupView dropDownList = popupHost.dropDownList;
                // Any other type shows the popup again only when the list is attached and has more
                // items than child views, and its child count is at most maxVisibleItems. For
                // example, 20 items, 5 children and a maximum of 8 passes. The popup is set not to
                // need the input method before it is shown.
                if (dropDownList != null && dropDownList.isAttachedToWindow() && popupHost.dropDownList.getCount() > popupHost.dropDownList.getChildCount() && popupHost.dropDownList.getChildCount() <= popupHost.maxVisibleItems) {
                    popupHost.popup.setInputMethodMode(PopupWindow.INPUT_METHOD_NOT_NEEDED);
                    popupHost.show();
                    return;
                }
                return;
        }
    }
}
