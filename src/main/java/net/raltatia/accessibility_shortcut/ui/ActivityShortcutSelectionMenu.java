/*
 * Handles the selection-menu shortcut. On a MAIN launch it starts the selection-menu action
 * through AccessibilityShortcutHelper, not through ShortcutLauncher. Any other or null action goes
 * to the pin request instead.
 */
package net.raltatia.accessibility_shortcut.ui;

import android.content.Intent;
import android.os.Bundle;

import androidx.activity.ComponentActivity;
import androidx.annotation.Nullable;

import net.raltatia.accessibility_shortcut.R;

import unnamed.AccessibilityShortcutHelper;

public final class ActivityShortcutSelectionMenu extends ComponentActivity {

    @Override
    public final void onCreate(@Nullable final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        if (Intent.ACTION_MAIN.equals(getIntent().getAction())) {
            AccessibilityShortcutHelper.startShortcutActivity(this, "net.raltatia.accessibility_shortcut.ACTION_SELECTION_MENU");
        } else {
            AccessibilityShortcutHelper.requestPinShortcut(
                    this, ActivitySelectionMenu.class, R.string.pref_selection_menu, R.mipmap.ic_selection_menu, getIntent().getAction()
            );
        }

        // Finishes on both paths, so nothing from this activity stays on screen.
        finish();
    }
}
