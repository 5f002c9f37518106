/*
 * Starts the torch service from a shortcut, or pins a shortcut to itself for any action other than
 * MAIN. On Android 13 and later it first makes sure notifications may be posted.
 */
package net.raltatia.accessibility_shortcut.ui;

import android.Manifest;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;

import androidx.activity.ComponentActivity;
import androidx.annotation.Nullable;

import net.raltatia.accessibility_shortcut.R;
import net.raltatia.accessibility_shortcut.service.ServiceTorch;

import unnamed.ActivityUtils;
import unnamed.AccessibilityShortcutHelper;

public final class ActivityShortcutTorch extends ComponentActivity {

    @Override
    public final void onCreate(@Nullable final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // POST_NOTIFICATIONS exists only from Android 13 (TIRAMISU), so older versions skip this
        // check.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU && !ActivityUtils.hasPermissions(this, new String[]{Manifest.permission.POST_NOTIFICATIONS})) {
            requestPermissions(new String[]{Manifest.permission.POST_NOTIFICATIONS}, 0);
            // The request returns before the user answers, so a MAIN launch stops without starting
            // the service, while a pin request still goes on.
            if (Intent.ACTION_MAIN.equals(getIntent().getAction())) {
                finish();
                return;
            }
        }

        if (Intent.ACTION_MAIN.equals(getIntent().getAction())) {
            try {
                // If the foreground service cannot start, the exception is dropped and the
                // activity still finishes.
                startForegroundService(new Intent(this, ServiceTorch.class));
            } catch (final Exception ignored) {
            }
        } else {
            AccessibilityShortcutHelper.requestPinShortcut(
                    this, ActivityShortcutTorch.class, R.string.pref_torch, R.mipmap.ic_torch, getIntent().getAction()
            );
        }

        finish();
    }
}
