/*
 * Runs the clear-recents shortcut. When the intent action is MAIN, its action string goes to
 * ShortcutLauncher with no extras. Any other or null action asks AccessibilityShortcutHelper to
 * pin a shortcut to this activity.
 */
package net.raltatia.accessibility_shortcut.ui;

import android.content.Intent;
import android.os.Bundle;

import androidx.activity.ComponentActivity;
import androidx.annotation.Nullable;

import net.raltatia.accessibility_shortcut.R;

import unnamed.ShortcutLauncher;
import unnamed.AccessibilityShortcutHelper;

public final class ActivityShortcutClearRecents extends ComponentActivity {

    @Override
    public final void onCreate(@Nullable final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        if (Intent.ACTION_MAIN.equals(getIntent().getAction())) {
            ShortcutLauncher.launch(this, "net.raltatia.accessibility_shortcut.ACTION_CLEAR_RECENTS", null);
        } else {
            AccessibilityShortcutHelper.requestPinShortcut(
                    this, ActivityShortcutClearRecents.class, R.string.str_clear_recents_s, R.mipmap.ic_clear_recents, getIntent().getAction()
            );
        }

        // Finishing in every case keeps the activity invisible and short-lived.
        finish();
    }
}
