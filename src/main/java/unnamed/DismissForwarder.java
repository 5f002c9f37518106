package unnamed;

import android.app.Dialog;
import android.content.DialogInterface;

public final class DismissForwarder implements DialogInterface.OnDismissListener {
    public final f50 container;

    public DismissForwarder(f50 container) {
        this.container = container;
    }

    @Override
    public final void onDismiss(DialogInterface dialogInterface) {
        f50 container = this.container;
        final Dialog dialog = container.l0;
        // The dismissal is forwarded only when the container holds a dialog in l0; otherwise it is
        // ignored.
        if (dialog != null) {
            container.onDismiss(dialog);
        }
    }
}
