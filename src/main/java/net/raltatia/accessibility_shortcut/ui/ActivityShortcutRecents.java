/*
 * Runs the recents shortcut. A MAIN launch passes the recents action string to ShortcutLauncher,
 * and any other action, a missing one included, asks AccessibilityShortcutHelper to pin a shortcut
 * to this activity.
 */
package net.raltatia.accessibility_shortcut.ui;

import android.content.Intent;
import android.os.Bundle;

import androidx.activity.ComponentActivity;
import androidx.annotation.Nullable;

import net.raltatia.accessibility_shortcut.R;

import unnamed.ShortcutLauncher;
import unnamed.AccessibilityShortcutHelper;

public final class ActivityShortcutRecents extends ComponentActivity {

    @Override
    public final void onCreate(@Nullable final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        if (Intent.ACTION_MAIN.equals(getIntent().getAction())) {
            ShortcutLauncher.launch(this, "net.raltatia.accessibility_shortcut.ACTION_RECENTS", null);
        } else {
            AccessibilityShortcutHelper.requestPinShortcut(
                    this, ActivityShortcutRecents.class, R.string.pref_recents, R.mipmap.ic_recents, getIntent().getAction()
            );
        }

        // The activity finishes on both paths and sets no layout.
        finish();
    }
}
