// Stand-in for AppCompat's ListPopupWindow under its shrunk name, with the fields
// PopupTouchListener reads.
package unnamed;

import android.os.Handler;
import android.widget.PopupWindow;

public class e41 {
    public b41 r;
    public Handler v;
    public PopupWindow z;
}
