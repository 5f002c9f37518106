package unnamed;

import android.app.Dialog;
import android.content.DialogInterface;

import androidx.fragment.app.DialogFragment;

public final class DismissForwarder implements DialogInterface.OnDismissListener {
    public final DialogFragment container;

    public DismissForwarder(DialogFragment container) {
        this.container = container;
    }

    @Override
    public final void onDismiss(DialogInterface dialogInterface) {
        DialogFragment container = this.container;
        final Dialog dialog = container.getDialog();
        // The dismissal is forwarded only when the container holds a dialog; otherwise it is
        // ignored.
        if (dialog != null) {
            container.onDismiss(dialog);
        }
    }
}
