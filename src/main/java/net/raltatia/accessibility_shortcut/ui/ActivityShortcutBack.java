/*
 * Runs the back shortcut. A MAIN launch hands the back action string to ShortcutLauncher, and any
 * other action, including none, asks AccessibilityShortcutHelper to pin a shortcut to this class
 * with its label and icon.
 */
package net.raltatia.accessibility_shortcut.ui;

import android.content.Intent;
import android.os.Bundle;

import androidx.activity.ComponentActivity;
import androidx.annotation.Nullable;

import net.raltatia.accessibility_shortcut.R;

import unnamed.ShortcutLauncher;
import unnamed.AccessibilityShortcutHelper;

public final class ActivityShortcutBack extends ComponentActivity {

    @Override
    public final void onCreate(@Nullable final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        if (Intent.ACTION_MAIN.equals(getIntent().getAction())) {
            ShortcutLauncher.launch(this, "net.raltatia.accessibility_shortcut.ACTION_BACK", null);
        } else {
            AccessibilityShortcutHelper.requestPinShortcut(
                    this, ActivityShortcutBack.class, R.string.pref_back, R.mipmap.ic_back, getIntent().getAction()
            );
        }

        // Both branches end here, so the activity never sets a layout of its own.
        finish();
    }
}
