package unnamed;

import android.app.Dialog;
import android.os.BaseBundle;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import net.raltatia.accessibility_shortcut.R;

/**
 * Dialog showing the progress layout with the "message" argument; the "cancelable" argument
 * decides whether it can be cancelled.
 */
public final class ProgressDialogFragment extends BaseDialogFragment {

    @Override
    public final Dialog createDialog(Bundle bundle) {
        View inflate = getInflater().inflate(R.layout.dialog_progress, null);
        BaseBundle bundle2 = requireArgs();
        ((TextView) inflate.findViewById(R.id.tvMessage)).setText(bundle2.getString("message", ""));
        boolean bl = bundle2.getBoolean("cancelable", false);
        cancelable = bl;
        Dialog dialog = this.dialog;
        if (dialog != null) dialog.setCancelable(bl);
        DialogBuilder alertBuilder = new DialogBuilder(getContext());
        DialogParams p = (DialogParams) alertBuilder.params;
        p.view = inflate;
        Dialog create = alertBuilder.create();
        create.setCanceledOnTouchOutside(false);
        return create;
    }
}
