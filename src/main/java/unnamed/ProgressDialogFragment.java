/*
 * Builds an alert dialog whose body is the progress layout, with the message and the cancel
 * behaviour taken from the fragment's arguments.
 */
package unnamed;

import android.app.Dialog;
import android.os.BaseBundle;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.DialogFragment;

import net.raltatia.accessibility_shortcut.R;

/**
 * Dialog showing the progress layout with the "message" argument; the "cancelable" argument
 * decides whether it can be cancelled.
 */
public final class ProgressDialogFragment extends DialogFragment {

    @Override
    public final Dialog onCreateDialog(Bundle savedInstanceState) {
        View content = getLayoutInflater().inflate(R.layout.dialog_progress, null);
        // requireArguments throws if the fragment has no arguments; a missing "message" shows
        // empty text, and a missing "cancelable" means not cancelable.
        BaseBundle arguments = requireArguments();
        ((TextView) content.findViewById(R.id.tvMessage)).setText(arguments.getString("message", ""));
        boolean cancelable = arguments.getBoolean("cancelable", false);
        setCancelable(cancelable);
        // Any dialog that already exists is updated as well; when none exists yet, the
        // fragment-level call above covers it.
        Dialog dialog = getDialog();
        if (dialog != null) dialog.setCancelable(cancelable);
        AlertDialog.Builder alertBuilder = new AlertDialog.Builder(requireContext());
        alertBuilder.setView(content);
        Dialog alertDialog = alertBuilder.create();
        // Outside touches never cancel the dialog, even when the cancelable argument is true.
        alertDialog.setCanceledOnTouchOutside(false);
        return alertDialog;
    }
}
