/*
 * Forwards every progress change to the alpha dialog fragment so its label shows the value,
 * including changes set in code, since fromUser is not checked. The touch start and stop callbacks
 * do nothing.
 */
package unnamed;

import android.widget.SeekBar;

/**
 * Keeps the alpha dialog's label on the seek bar's value.
 */
public final class SeekBarListener implements SeekBar.OnSeekBarChangeListener {
    public final AlphaDialogFragment fragment;
    public final byte kind;

    public SeekBarListener(AlphaDialogFragment fragment, byte kind) {
        this.fragment = fragment;
        this.kind = kind;
    }

    @Override
    public final void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        fragment.updateAlphaLabel(progress);
    }

    @Override
    public final void onStartTrackingTouch(SeekBar seekBar) {
    }

    @Override
    public final void onStopTrackingTouch(SeekBar seekBar) {
    }
}
