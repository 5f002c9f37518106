package net.raltatia.accessibility_shortcut.ui;

import android.content.Intent;
import android.os.Bundle;

import androidx.activity.ComponentActivity;
import androidx.annotation.Nullable;

import net.raltatia.accessibility_shortcut.R;

import unnamed.ShortcutLauncher;
import unnamed.AccessibilityShortcutHelper;

public final class ActivityShortcutLockScreen extends ComponentActivity {

    @Override
    public final void onCreate(@Nullable final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // A pinned-shortcut launch (ACTION_MAIN) sends the lock screen action. Any other action
        // asks to pin a shortcut to this class. Either way the activity finishes at once.
        if (Intent.ACTION_MAIN.equals(getIntent().getAction())) {
            ShortcutLauncher.launch(this, "net.raltatia.accessibility_shortcut.ACTION_LOCK_SCREEN", null);
        } else {
            AccessibilityShortcutHelper.requestPinShortcut(
                    this, ActivityShortcutLockScreen.class, R.string.pref_lock_screen, R.mipmap.ic_lock_screen, getIntent().getAction()
            );
        }

        finish();
    }
}
