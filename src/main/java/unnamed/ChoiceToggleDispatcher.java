package unnamed;

import android.content.DialogInterface;

/**
 * Kind 1: keeps a multi-choice dialog's checked items in the array its OK handler reads.
 */
public final class ChoiceToggleDispatcher implements DialogInterface.OnMultiChoiceClickListener {
    public final boolean[] checked;
    public final byte kind;

    public ChoiceToggleDispatcher(boolean[] checked, byte kind) {
        this.checked = checked;
        this.kind = kind;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which, boolean isChecked) {
        checked[which] = isChecked;
    }
}
