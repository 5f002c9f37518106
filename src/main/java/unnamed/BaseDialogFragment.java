package unnamed;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatDialogFragment;
import androidx.fragment.app.DialogFragment;

/**
 * Base of the app's dialogs, which hand their answer back as a fragment result under their tag.
 */
public abstract class BaseDialogFragment extends AppCompatDialogFragment {

    /**
     * Sends the dialog's result, "result" being "ok" for code 2 and "cancel" otherwise, then
     * closes it.
     */
    public static void sendResult(DialogFragment fragment, Bundle bundle, int code) {
        bundle.putString("result", code == 2 ? "ok" : "cancel");
        fragment.getParentFragmentManager().setFragmentResult(fragment.getTag(), bundle);
        fragment.dismiss();
    }

    // Members of a Material sheet dialog that a library fragment (TaskRunner kind 5) reads under
    // this name: a plain dialog has no sheet, so it is never ready and never expanded.

    public boolean isReady() {
        return false;
    }

    public BaseDialogFragment getBehavior() {
        return this;
    }

    public boolean isExpanded() {
        return false;
    }

    public void expand() {
    }

    public void collapse(boolean animate, boolean notify) {
    }
}
