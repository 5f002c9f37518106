/*
 * Runs the power-dialog shortcut. When the intent action is MAIN, its action string goes to
 * ShortcutLauncher with no extras. Any other or null action requests a pinned shortcut to this
 * activity with its label and icon.
 */
package net.raltatia.accessibility_shortcut.ui;

import android.content.Intent;
import android.os.Bundle;

import androidx.activity.ComponentActivity;
import androidx.annotation.Nullable;

import net.raltatia.accessibility_shortcut.R;

import unnamed.ShortcutLauncher;
import unnamed.AccessibilityShortcutHelper;

public final class ActivityShortcutPowerDialog extends ComponentActivity {

    @Override
    public final void onCreate(@Nullable final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        if (Intent.ACTION_MAIN.equals(getIntent().getAction())) {
            ShortcutLauncher.launch(this, "net.raltatia.accessibility_shortcut.ACTION_POWER_DIALOG", null);
        } else {
            AccessibilityShortcutHelper.requestPinShortcut(
                    this, ActivityShortcutPowerDialog.class, R.string.pref_power_dialog, R.mipmap.ic_power_dialog, getIntent().getAction()
            );
        }

        // Finishing on both paths means the activity never shows any UI.
        finish();
    }
}
