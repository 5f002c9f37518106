/*
 * Shows a one-button message dialog chosen by the "message_type" extra. It also tracks the
 * activity's visibility through VisibilityTracker, setting it on each resume and clearing it in
 * finish.
 */
package net.raltatia.accessibility_shortcut.ui;

import android.os.Bundle;

import androidx.annotation.Nullable;

import net.raltatia.accessibility_shortcut.R;

import com.google.android.material.dialog.MaterialAlertDialogBuilder;

import unnamed.BaseActivity;
import unnamed.DismissListener;
import unnamed.MessageClickListener;
import unnamed.VisibilityTracker;

public final class ActivityDialogMessage extends BaseActivity {

	@Override
	public void onCreate(@Nullable final Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		int state = getIntent().getIntExtra("message_type", 0);
		String title = "";
		String summary = "";
		// Only type 0, which is also the default when the extra is absent, has text; any other
		// type shows an empty title and message.
		if (state == 0) {
			title = getString(R.string.pref_accessibility);
			summary = getString(R.string.msg_turn_on);
		}

		MaterialAlertDialogBuilder builder = new MaterialAlertDialogBuilder(this);
		builder.setTitle(title);
		builder.setMessage(summary);
		builder.setOnCancelListener(null);
		builder.setPositiveButton(android.R.string.ok, new MessageClickListener(state, this));
		builder.setOnDismissListener(new DismissListener(this, (byte) 0));
		builder.show();
	}

	@Override
	public void onResume() {
		super.onResume();
		VisibilityTracker.setVisible(this, true);
	}

	@Override
	public void finish() {
		// Clearing the flag here rather than in onPause keeps it set until the activity is
		// actually finishing.
		VisibilityTracker.setVisible(this, false);
		super.finish();
	}

}
