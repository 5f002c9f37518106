// Stand-in for Material's end-icon delegate: its icon button (TaggedDispatcher).
package unnamed;

import com.google.android.material.internal.CheckableImageButton;

public class EndIconHelper {
    public CheckableImageButton iconButton;
}
