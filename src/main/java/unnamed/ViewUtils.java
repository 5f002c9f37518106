package unnamed;

import android.view.View;
import android.view.ViewGroup;

import androidx.core.graphics.Insets;
import androidx.core.view.ViewCompat;
import androidx.core.view.WindowInsetsCompat;

/**
 * Keeps content clear of the system bars and display cutout when drawing edge to edge.
 */
public final class ViewUtils {

    private ViewUtils() {
    }

    /**
     * Pads the view by the insets of the sides in the mask: 1 left, 2 top, 4 right, 8 bottom;
     * 16, set by every caller, asks for padding.
     */
    public static void applyInsets(View view, int sides) {
        ViewCompat.setOnApplyWindowInsetsListener(view, (v, windowInsets) -> {
            Insets insets = windowInsets.getInsets(WindowInsetsCompat.Type.systemBars() | WindowInsetsCompat.Type.displayCutout());
            v.setPadding((sides & 1) != 0 ? insets.left : v.getPaddingLeft(),
                    (sides & 2) != 0 ? insets.top : v.getPaddingTop(),
                    (sides & 4) != 0 ? insets.right : v.getPaddingRight(),
                    (sides & 8) != 0 ? insets.bottom : v.getPaddingBottom());
            return windowInsets;
        });
    }

    /**
     * Lifts a button at the bottom of the screen above the navigation bar.
     */
    public static void applyButtonInsets(View view) {
        int bottomMargin = ((ViewGroup.MarginLayoutParams) view.getLayoutParams()).bottomMargin;
        ViewCompat.setOnApplyWindowInsetsListener(view, (v, windowInsets) -> {
            ViewGroup.MarginLayoutParams params = (ViewGroup.MarginLayoutParams) v.getLayoutParams();
            params.bottomMargin = bottomMargin + windowInsets.getInsets(WindowInsetsCompat.Type.systemBars()).bottom;
            v.setLayoutParams(params);
            return windowInsets;
        });
    }
}
