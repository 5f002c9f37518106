/*
 * Runs the reboot shortcut. When the intent action is MAIN, the reboot action string goes to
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

public final class ActivityShortcutReboot extends ComponentActivity {

    @Override
    public final void onCreate(@Nullable final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        if (Intent.ACTION_MAIN.equals(getIntent().getAction())) {
            ShortcutLauncher.launch(this, "net.raltatia.accessibility_shortcut.ACTION_REBOOT", null);
        } else {
            AccessibilityShortcutHelper.requestPinShortcut(
                    this, ActivityShortcutReboot.class, R.string.str_reboot_s, R.mipmap.ic_reboot, getIntent().getAction()
            );
        }

        // Both branches finish here, so no layout is ever shown.
        finish();
    }
}
