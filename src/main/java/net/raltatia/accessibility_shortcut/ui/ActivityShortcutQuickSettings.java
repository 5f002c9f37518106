/*
 * Runs the quick-settings shortcut. A MAIN launch passes the quick-settings action string to
 * ShortcutLauncher, and any other action, including none, asks AccessibilityShortcutHelper to pin
 * a shortcut to this class.
 */
package net.raltatia.accessibility_shortcut.ui;

import android.content.Intent;
import android.os.Bundle;

import androidx.activity.ComponentActivity;
import androidx.annotation.Nullable;

import net.raltatia.accessibility_shortcut.R;

import unnamed.ShortcutLauncher;
import unnamed.AccessibilityShortcutHelper;

public final class ActivityShortcutQuickSettings extends ComponentActivity {

    @Override
    public final void onCreate(@Nullable final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        if (Intent.ACTION_MAIN.equals(getIntent().getAction())) {
            ShortcutLauncher.launch(this, "net.raltatia.accessibility_shortcut.ACTION_QUICK_SETTINGS", null);
        } else {
            AccessibilityShortcutHelper.requestPinShortcut(
                    this, ActivityShortcutQuickSettings.class, R.string.pref_quick_settings, R.mipmap.ic_quick_settings, getIntent().getAction()
            );
        }

        // Finishes on both paths, so no screen is ever left open.
        finish();
    }
}
