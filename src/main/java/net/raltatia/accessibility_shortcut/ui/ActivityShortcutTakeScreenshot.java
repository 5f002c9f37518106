/*
 * Runs the screenshot shortcut. A MAIN launch passes the screenshot action string to
 * ShortcutLauncher with no extras, and any other or null action asks AccessibilityShortcutHelper
 * to pin a shortcut to this activity.
 */
package net.raltatia.accessibility_shortcut.ui;

import android.content.Intent;
import android.os.Bundle;

import androidx.activity.ComponentActivity;
import androidx.annotation.Nullable;

import net.raltatia.accessibility_shortcut.R;

import unnamed.ShortcutLauncher;
import unnamed.AccessibilityShortcutHelper;

public final class ActivityShortcutTakeScreenshot extends ComponentActivity {

    @Override
    public final void onCreate(@Nullable final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        if (Intent.ACTION_MAIN.equals(getIntent().getAction())) {
            ShortcutLauncher.launch(this, "net.raltatia.accessibility_shortcut.ACTION_TAKE_SCREENSHOT", null);
        } else {
            AccessibilityShortcutHelper.requestPinShortcut(
                    this, ActivityShortcutTakeScreenshot.class, R.string.pref_take_screenshot, R.mipmap.ic_take_screenshot, getIntent().getAction()
            );
        }

        // Both paths finish, so the activity itself never appears on the screenshot.
        finish();
    }
}
