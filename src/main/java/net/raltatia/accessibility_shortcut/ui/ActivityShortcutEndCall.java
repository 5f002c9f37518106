/*
 * Ends the current call from a shortcut, or pins a shortcut to itself when launched with any
 * action other than MAIN. It first checks the call permission that fits the Android version and
 * requests it if missing. After that request a MAIN launch stops, while a pin request goes on.
 * Ending the call uses TelecomManager.endCall by reflection on Android 9 and later, and the hidden
 * getITelephony object before that. A short toast appears when the call reports false.
 */
package net.raltatia.accessibility_shortcut.ui;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.telecom.TelecomManager;
import android.telephony.TelephonyManager;
import android.widget.Toast;

import androidx.activity.ComponentActivity;
import androidx.annotation.Nullable;

import java.lang.reflect.Method;
import java.util.Objects;

import net.raltatia.accessibility_shortcut.R;

import unnamed.ActivityUtils;
import unnamed.ToastRunnable;
import unnamed.AccessibilityShortcutHelper;

public final class ActivityShortcutEndCall extends ComponentActivity {

    @Override
    public final void onCreate(@Nullable final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            if (!ActivityUtils.hasPermissions(this, new String[]{Manifest.permission.ANSWER_PHONE_CALLS})) {
                requestPermissions(new String[]{Manifest.permission.ANSWER_PHONE_CALLS}, 0);
                // requestPermissions returns before the user answers, so this MAIN launch finishes
                // without trying to end the call.
                if (Intent.ACTION_MAIN.equals(getIntent().getAction())) {
                    finish();
                    return;
                }
            }
        } else {
            if (!ActivityUtils.hasPermissions(this, new String[]{Manifest.permission.CALL_PHONE})) {
                requestPermissions(new String[]{Manifest.permission.CALL_PHONE}, 0);
                if (Intent.ACTION_MAIN.equals(getIntent().getAction())) {
                    finish();
                    return;
                }
            }
        }

        if (Intent.ACTION_MAIN.equals(getIntent().getAction())) {
            // Any reflection failure, such as a missing method or denied access, is caught and
            // dropped below, so the activity still reaches finish().
            try {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
                    final TelecomManager telecomManager = (TelecomManager) getSystemService(Context.TELECOM_SERVICE);

                    // Only a Boolean false shows the toast; true or any other return value does
                    // nothing.
                    if (telecomManager.getClass().getMethod("endCall").invoke(telecomManager) instanceof final Boolean result
                        && !result
                    ) {
                        // Posted to the main looper so the toast is shown from the main thread.
                        new Handler(Looper.getMainLooper()).post(new ToastRunnable(this, Objects.requireNonNull(getString(R.string.msg_not_call)), Toast.LENGTH_SHORT));
                    }
                } else {
                    final TelephonyManager telephonyManager = (TelephonyManager) getSystemService(Context.TELEPHONY_SERVICE);

                    // getITelephony is not public, so it is looked up as a declared method of the
                    // runtime class and made accessible before it is invoked.
                    final Method method = Class.forName(telephonyManager.getClass().getName())
                            .getDeclaredMethod("getITelephony");
                    method.setAccessible(true);
                    final Object telephonyService = method.invoke(telephonyManager);//iTelephony

                    // A null service skips ending the call quietly, with no toast.
                    if (telephonyService != null) {
                        final Method endMethod = Class.forName(telephonyService.getClass().getName())
                                .getDeclaredMethod("endCall");
                        if (endMethod.invoke(telephonyService) instanceof final Boolean result
                            && !result
                        ) {
                            new Handler(Looper.getMainLooper()).post(new ToastRunnable(this, Objects.requireNonNull(getString(R.string.msg_not_call)), Toast.LENGTH_SHORT));
                        }
                    }
                }
            } catch (Exception ignored) {
            }
        } else {
            AccessibilityShortcutHelper.requestPinShortcut(
                    this, ActivityShortcutEndCall.class, R.string.pref_end_call, R.mipmap.ic_end_call, getIntent().getAction()
            );
        }

        finish();
    }
}
