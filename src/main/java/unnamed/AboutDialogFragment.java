/*
 * Builds a one-button alert whose title is the app name and whose message is the version string
 * filled in with this package's versionName.
 */
package unnamed;

import android.app.Dialog;
import android.content.pm.PackageManager;
import android.os.Bundle;

import androidx.fragment.app.DialogFragment;

import com.google.android.material.dialog.MaterialAlertDialogBuilder;

import net.raltatia.accessibility_shortcut.R;

/**
 * The About dialog: the app's name and version.
 */
public final class AboutDialogFragment extends DialogFragment {

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        String version;
        // getPackageInfo declares NameNotFoundException; if it is thrown, the message is formatted
        // with an empty version instead.
        try {
            version = requireContext().getPackageManager().getPackageInfo(requireContext().getPackageName(), 0).versionName;
        } catch (PackageManager.NameNotFoundException e) {
            version = "";
        }
        // The OK button has no listener of its own; an alert dialog button dismisses the dialog
        // when clicked.
        return new MaterialAlertDialogBuilder(requireContext())
                .setTitle(R.string.app_name)
                .setMessage(getString(R.string.str_version, version))
                .setPositiveButton(android.R.string.ok, null)
                .create();
    }
}
