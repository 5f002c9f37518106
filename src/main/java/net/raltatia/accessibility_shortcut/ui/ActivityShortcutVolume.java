/*
 * Shows the system volume panel from a shortcut, or pins a shortcut to itself when the action is
 * not MAIN.
 */
package net.raltatia.accessibility_shortcut.ui;

import android.content.Context;
import android.content.Intent;
import android.media.AudioManager;
import android.os.Bundle;

import androidx.activity.ComponentActivity;
import androidx.annotation.Nullable;

import net.raltatia.accessibility_shortcut.R;

import unnamed.AccessibilityShortcutHelper;

public final class ActivityShortcutVolume extends ComponentActivity {

    @Override
    public final void onCreate(@Nullable final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        if (Intent.ACTION_MAIN.equals(getIntent().getAction())) {
            final AudioManager audioManager = (AudioManager) getSystemService(Context.AUDIO_SERVICE);
            // Setting STREAM_MUSIC to its own current level leaves the volume unchanged.
            // FLAG_SHOW_UI makes the system show the volume panel, and that panel is the only
            // visible effect.
            audioManager.setStreamVolume(
                    AudioManager.STREAM_MUSIC, audioManager.getStreamVolume(AudioManager.STREAM_MUSIC), AudioManager.FLAG_SHOW_UI
            );
        } else {
            AccessibilityShortcutHelper.requestPinShortcut(
                    this, ActivityShortcutVolume.class, R.string.pref_volume, R.mipmap.ic_volume, getIntent().getAction()
            );
        }

        // Finishes on both paths, so only the system panel stays on screen.
        finish();
    }
}
