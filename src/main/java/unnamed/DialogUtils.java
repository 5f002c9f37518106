package unnamed;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentResultListener;
import androidx.lifecycle.LifecycleOwner;

/**
 * Shows a dialog fragment under a tag, which is also the request key of its result.
 */
public final class DialogUtils {

    private DialogUtils() {
    }

    public static void showDialog(FragmentManager fragmentManager, DialogFragment dialog, String tag, LifecycleOwner owner, FragmentResultListener listener) {
        fragmentManager.setFragmentResultListener(tag, owner, listener);
        if (fragmentManager.findFragmentByTag(tag) == null && !fragmentManager.isStateSaved()) {
            dialog.show(fragmentManager, tag);
        }
    }
}
