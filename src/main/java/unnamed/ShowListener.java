package unnamed;

import android.content.DialogInterface;
import android.widget.SeekBar;

import androidx.appcompat.app.AlertDialog;

/**
 * Once the alpha dialog shows, its OK button sends the seek bar's value as the dialog's result.
 */
public final class ShowListener implements DialogInterface.OnShowListener {
    public final AlertDialog dialog;
    public final AlphaDialogFragment fragment;
    public final SeekBar seekBar;

    public ShowListener(AlertDialog dialog, AlphaDialogFragment fragment, SeekBar seekBar) {
        this.dialog = dialog;
        this.fragment = fragment;
        this.seekBar = seekBar;
    }

    @Override
    public final void onShow(DialogInterface dialogInterface) {
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).setOnClickListener(new ViewClickListener(new CallbackAction(fragment, seekBar, (byte) 1)));
    }
}
