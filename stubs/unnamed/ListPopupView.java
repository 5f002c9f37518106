// Stand-in for AppCompat's package-private DropDownListView (PopupRunnable).
package unnamed;

import android.content.Context;
import android.widget.ListView;

/**
 * setListSelectionHidden does nothing here, unlike AppCompat's.
 */
public class ListPopupView extends ListView {
    public ListPopupView(Context context) {
        super(context);
    }

    public void setListSelectionHidden(boolean hidden) {}
}
