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
    public final Dialog onCreateDialog(Bundle bundle) {
        View inflate = getLayoutInflater().inflate(R.layout.dialog_progress, null);
        BaseBundle bundle2 = requireArguments();
        ((TextView) inflate.findViewById(R.id.tvMessage)).setText(bundle2.getString("message", ""));
        boolean bl = bundle2.getBoolean("cancelable", false);
        setCancelable(bl);
        Dialog dialog = getDialog();
        if (dialog != null) dialog.setCancelable(bl);
        AlertDialog.Builder alertBuilder = new AlertDialog.Builder(requireContext());
        alertBuilder.setView(inflate);
        Dialog create = alertBuilder.create();
        create.setCanceledOnTouchOutside(false);
        return create;
    }
}
