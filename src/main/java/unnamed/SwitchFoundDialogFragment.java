/*
 * Builds the dialog that lists found switches. It inflates a layout and fills its ListView from
 * the DataSwitch list stored in the fragment's arguments under list. It then wraps that view in an
 * AlertDialog with a title and a cancel button, and attaches click and show listeners.
 */
package unnamed;

import android.app.Dialog;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.widget.ListView;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.DialogFragment;

import java.util.Collections;
import java.util.List;

import net.raltatia.accessibility_shortcut.R;
import net.raltatia.accessibility_shortcut.model.DataSwitch;

public final class SwitchFoundDialogFragment extends DialogFragment {

    @Override
    public final Dialog onCreateDialog(Bundle savedInstanceState) {
        View root = getLayoutInflater().inflate(R.layout.dialog_switch_found, null);
        Bundle bundle = requireArguments();

        ListView listView = (ListView)root.findViewById(R.id.lv_main);

        List list;
        // From API 34 the typed getParcelableArrayList overload is used and the untyped one below
        // that; a missing list becomes an empty list, so the adapter never receives null.
        listView.setAdapter(new SwitchListAdapter(
                requireContext(),
                (list = Build.VERSION.SDK_INT >= 34 ?
                        bundle.getParcelableArrayList("list", DataSwitch.class) :
                        bundle.getParcelableArrayList("list")) == null ? Collections.emptyList() : list
        ));

        // The byte 1 passed here and to DialogShowListener selects which variant of those
        // listeners is used.
        listView.setOnItemClickListener(new SwitchItemClickListener(this, (byte) 1));

        AlertDialog.Builder builder =
                new AlertDialog.Builder(requireContext());
        builder.setView(root);
        builder.setTitle(R.string.str_target_switch);
        builder.setNegativeButton(android.R.string.cancel, null);
        Dialog dialog = builder.create();
        dialog.setOnShowListener(new DialogShowListener(dialog, (byte) 1));

        return dialog;
    }
}
