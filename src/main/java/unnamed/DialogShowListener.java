package unnamed;

import android.app.Dialog;
import android.content.DialogInterface;

/**
 * Show listener of the found-switches dialog; nothing of the switch job depends on it.
 */
public final class DialogShowListener implements DialogInterface.OnShowListener {
    public final Dialog dialog;
    public final byte kind;

    public DialogShowListener(Dialog dialog, byte kind) {
        this.dialog = dialog;
        this.kind = kind;
    }

    @Override
    public void onShow(DialogInterface d) {
    }
}
