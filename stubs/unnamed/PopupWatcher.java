// Stand-in for Material's dropdown end-icon delegate (TaskRunner kind 11).
package unnamed;

import android.widget.AutoCompleteTextView;

public class PopupWatcher {
    public AutoCompleteTextView popup;
    public boolean lastShowing;

    public void onPopupStateChanged(boolean showing) {}
}
