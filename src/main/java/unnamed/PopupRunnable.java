package unnamed;

public final class PopupRunnable implements Runnable {
    public final byte type;
    public final PopupHost host;

    public PopupRunnable(PopupHost popupHost, byte b) {
        this.type = b;
        this.host = popupHost;
    }

    @Override // java.lang.Runnable
    public final void run() {
        // Type 0 hides the list selection and forces a relayout; any other type may re-show the
        // popup.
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
                ListPopupView listPopupView2 = popupHost.dropDownList;
                // Re-shows only when the list is attached, holds more items than it renders, and
                // renders no more than maxVisibleItems.
                if (listPopupView2 != null && listPopupView2.isAttachedToWindow() && popupHost.dropDownList.getCount() > popupHost.dropDownList.getChildCount() && popupHost.dropDownList.getChildCount() <= popupHost.maxVisibleItems) {
                    popupHost.popup.setInputMethodMode(2);
                    popupHost.show();
                    return;
                }
                return;
        }
    }
}
