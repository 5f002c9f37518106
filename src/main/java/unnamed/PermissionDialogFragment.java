package unnamed;

import android.app.Dialog;
import android.os.Bundle;
import android.text.TextUtils;

import androidx.fragment.app.DialogFragment;

import com.google.android.material.dialog.MaterialAlertDialogBuilder;

import net.raltatia.accessibility_shortcut.R;

/**
 * Explains the permissions listed in the string array given as "id" before they are asked for.
 * Its result, under its tag, holds "result": "ok" when the user agrees.
 */
public final class PermissionDialogFragment extends DialogFragment {

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        String[] entries = getResources().getStringArray(requireArguments().getInt("id"));
        return new MaterialAlertDialogBuilder(requireContext())
                .setTitle(R.string.dialog_title_multiple_permissions_required)
                .setMessage(TextUtils.join("\n", entries))
                .setPositiveButton(android.R.string.ok, (dialog, which) -> sendResult("ok"))
                .setNegativeButton(android.R.string.cancel, (dialog, which) -> sendResult("cancel"))
                .create();
    }

    private void sendResult(String result) {
        Bundle bundle = new Bundle();
        bundle.putString("result", result);
        getParentFragmentManager().setFragmentResult(getTag(), bundle);
    }
}
