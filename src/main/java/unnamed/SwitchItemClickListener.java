/*
 * On a tap, reads the tapped DataSwitch back from the adapter and posts a result bundle to the
 * parent fragment manager under the dialog's own tag. It then dismisses the dialog.
 */
package unnamed;

import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;

import net.raltatia.accessibility_shortcut.model.DataSwitch;

/**
 * A tap on a found switch: hands its target back to the edit screen and closes the dialog.
 */
public final class SwitchItemClickListener implements AdapterView.OnItemClickListener {
    public final SwitchFoundDialogFragment fragment;
    public final byte kind;

    public SwitchItemClickListener(SwitchFoundDialogFragment fragment, byte kind) {
        this.fragment = fragment;
        this.kind = kind;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        DataSwitch d = (DataSwitch) parent.getItemAtPosition(position);
        Bundle result = new Bundle();
        result.putString("result", "ok");
        result.putString("target_switch", d.getTargetSwitch());
        // The request key is the dialog's tag, so the screen that shows the dialog must listen for
        // results under the same tag it used to show it.
        fragment.getParentFragmentManager().setFragmentResult(fragment.getTag(), result);
        fragment.dismiss();
    }
}
