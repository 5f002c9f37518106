/*
 * Handles the switch shortcut by its intent action. MAIN forwards the switch action and the launch
 * intent's extras to ShortcutLauncher, then finishes. The package's own SWITCH action keeps the
 * activity open over the lock screen and runs a delayed task. Any other or missing action just
 * finishes.
 */
package net.raltatia.accessibility_shortcut.ui;

import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.WindowManager;

import androidx.activity.ComponentActivity;
import androidx.annotation.Nullable;

import unnamed.ShortcutLauncher;
import unnamed.TaskRunner;

public final class ActivityShortcutSwitch extends ComponentActivity {

    @Override
    public final void onCreate(@Nullable final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        final String action = getIntent().getAction();
        if (action != null) {
            switch (action) {
                case Intent.ACTION_MAIN:
                    // Extras are forwarded here, so data carried by the launch intent reaches the
                    // launcher.
                    ShortcutLauncher.launch(this, "net.raltatia.accessibility_shortcut.ACTION_SWITCH", getIntent().getExtras());
                    finish();
                    return;
                case "net.raltatia.accessibility_shortcut.action.SWITCH":
                    getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
                    // Android 8.1 (O_MR1) added setShowWhenLocked and setTurnScreenOn; older
                    // versions get the same effect from window flags.
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O_MR1) {
                        setShowWhenLocked(true);
                        setTurnScreenOn(true);
                    } else {
                        getWindow().addFlags(WindowManager.LayoutParams.FLAG_SHOW_WHEN_LOCKED | WindowManager.LayoutParams.FLAG_TURN_SCREEN_ON);
                    }
                    // This branch returns without finish(), so the activity stays alive for the
                    // TaskRunner posted 200 ms later.
                    new Handler(Looper.getMainLooper()).postDelayed(new TaskRunner(this, (byte) 1), 200);
                    return;
                default:
                    break;
            }
        }

        finish();
    }
}
