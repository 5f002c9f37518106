/*
 * A dialog for choosing an alpha percentage with a seek bar. The bar starts from the "alpha"
 * argument and the label shows the current value. SeekBarListener receives bar changes, and
 * ShowListener receives the dialog and the bar once the dialog is shown. Call onCreateDialog
 * before updateAlphaLabel, because the label field is only set there.
 */
package unnamed;

import android.app.Dialog;
import android.os.BaseBundle;
import android.os.Bundle;
import android.view.View;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.google.android.material.dialog.MaterialAlertDialogBuilder;

import kotlin.jvm.internal.Intrinsics;

import net.raltatia.accessibility_shortcut.R;

public final class AlphaDialogFragment extends BaseDialogFragment {
    public TextView mTvAlpha;

    /**
     * Throws if mTvAlpha is still unset. For example, alpha 40 shows the pref_alpha text followed
     * by " 40%".
     */
    public final void updateAlphaLabel(int alpha) {
        TextView textView = this.mTvAlpha;
        if (textView != null) {
            textView.setText(new StringBuilder(getString(R.string.pref_alpha)).append(" ").append(alpha).append("%"));
        } else {
            Intrinsics.throwUninitializedPropertyAccessException("mTvAlpha");
            throw null;
        }
    }

    @Override
    public final Dialog onCreateDialog(Bundle savedInstanceState) {
        View view = getLayoutInflater().inflate(R.layout.dialog_alpha, null);
        // requireArguments throws when the fragment has no arguments, and getInt gives 0 when
        // "alpha" is absent.
        BaseBundle arguments = requireArguments();
        View alphaLabel = view.findViewById(R.id.TV_ALPHA);
        // Calling getClass on a null reference throws, so a layout without TV_ALPHA fails here.
        alphaLabel.getClass();
        this.mTvAlpha = (TextView) alphaLabel;
        View seekBarView = view.findViewById(R.id.SB_ALPHA);
        SeekBar seekBar = (SeekBar) seekBarView;
        seekBar.setProgress(arguments.getInt("alpha"));
        // The listener is attached after setProgress, so the starting value does not reach it.
        seekBar.setOnSeekBarChangeListener(new SeekBarListener(this, (byte) 0));
        // The label is set once by hand, from the bar's own progress, because the listener did not
        // fire for the starting value.
        updateAlphaLabel(seekBar.getProgress());
        MaterialAlertDialogBuilder alertBuilder = new MaterialAlertDialogBuilder(requireContext());
        alertBuilder.setView(view);
        // Neither button has a click listener here; ShowListener holds the dialog and the bar for
        // any later handling.
        alertBuilder.setPositiveButton(android.R.string.ok, null);
        alertBuilder.setNegativeButton(android.R.string.cancel, null);
        AlertDialog alertDialog = alertBuilder.create();
        alertDialog.setOnShowListener(new ShowListener(alertDialog, this, seekBar));
        return alertDialog;
    }
}
