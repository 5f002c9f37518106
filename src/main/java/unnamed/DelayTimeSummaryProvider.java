package unnamed;

import android.text.InputType;
import android.widget.EditText;

import androidx.preference.EditTextPreference;

/**
 * Sets up the edit box of a wait-time preference (kinds 1 to 4: screenshot, clear recents,
 * reboot, switch): digits only, caret at the end. The summary itself is set by the fragment.
 */
public final class DelayTimeSummaryProvider implements EditTextPreference.OnBindEditTextListener {
    public final byte kind;

    public DelayTimeSummaryProvider(byte kind) {
        this.kind = kind;
    }

    @Override
    public final void onBindEditText(EditText editText) {
        editText.setInputType(InputType.TYPE_CLASS_NUMBER);
        editText.setSelection(editText.getText().length());
    }
}
