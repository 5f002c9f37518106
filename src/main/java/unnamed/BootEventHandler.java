/*
 * Handles broadcasts for a scheduled auto-reboot feature as a Kotlin suspend lambda whose
 * actionType picks the one action it reacts to. invoke builds a fresh copy bound to the given
 * continuation, runs its body at once and returns Unit. Type 0 handles the auto-reboot alarm: it
 * launches the reboot action through ShortcutLauncher only when the screen is off and the battery
 * is high enough, and otherwise asks TypefaceCreator to schedule another attempt. The other types
 * handle boot completion, package replacement, exact-alarm permission changes and clock or
 * time-zone changes by calling TypefaceCreator.resetAutoReboot.
 */
package unnamed;

import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.PowerManager;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function1;

public final class BootEventHandler extends SuspendLambda implements Function1<Object, Object> {
    /**
     * Codes 0 to 3 select one action each; any other value runs the time and time-zone branch.
     */
    public final byte actionType;
    public final Intent intent;
    public final Context context;

    public BootEventHandler(Intent intent, Context context, Continuation continuation, byte actionType) {
        super(1, continuation);
        this.actionType = actionType;
        this.intent = intent;
        this.context = context;
    }

    @Override
    public final Object invoke(Object completion) {
        byte type = this.actionType;
        Unit unit = Unit.INSTANCE;
        Context context = this.context;
        Intent intent = this.intent;
        Continuation continuation = (Continuation) completion;
        Object result = unit;
        switch (type) {
            case 0:
                // A new instance is needed because the continuation is fixed at construction. Its
                // body runs synchronously here, and its return value is not used.
                new BootEventHandler(intent, context, continuation, (byte) 0).invokeSuspend(unit);
                return result;
            case 1:
                new BootEventHandler(intent, context, continuation, (byte) 1).invokeSuspend(unit);
                return result;
            case 2:
                new BootEventHandler(intent, context, continuation, (byte) 2).invokeSuspend(unit);
                return result;
            case 3:
                new BootEventHandler(intent, context, continuation, (byte) 3).invokeSuspend(unit);
                return result;
            default:
                new BootEventHandler(intent, context, continuation, (byte) 4).invokeSuspend(unit);
                return result;
        }
    }

    @Override
    public final Object invokeSuspend(Object lastResult) {
        byte type = this.actionType;
        Unit unit = Unit.INSTANCE;
        Context context = this.context;
        Intent intent = this.intent;
        Object result = unit;
        switch (type) {
            case 0:
                // Rethrows if the previous step delivered a failure, before any handler logic
                // runs.
                ResultKt.throwOnFailure(lastResult);
                try {
                    // Each branch first matches the intent action, so an intent for another action
                    // does nothing and still returns Unit.
                    if ("net.raltatia.accessibility_shortcut.ACTION_AUTO_REBOOT".equals(intent.getAction())) {
                        Object systemService = context.getSystemService("power");
                        // Throws NullPointerException when no power service is returned, and the
                        // outer catch turns that into a silent no-op.
                        systemService.getClass();
                        if (!((PowerManager) systemService).isInteractive()) {
                            int batteryPercent = 0;
                            try {
                                // Registering a null receiver only reads the sticky battery
                                // broadcast. If it is missing or the read throws, batteryPercent
                                // stays 0 and the reboot is deferred.
                                Intent batteryStatus = context.registerReceiver(null, new IntentFilter("android.intent.action.BATTERY_CHANGED"));
                                if (batteryStatus != null) {
                                    // Scaled to a percentage: for example, level 45 with scale 50
                                    // gives 4500 / 50 = 90.
                                    batteryPercent = (batteryStatus.getIntExtra("level", 0) * 100) / batteryStatus.getIntExtra("scale", 100);
                                }
                            } catch (Exception ignored) {
                            }
                            // only reboot while the screen is off and the battery is at least 30%
                            if (batteryPercent >= 30) {
                                ShortcutLauncher.launch(context, "net.raltatia.accessibility_shortcut.ACTION_AUTO_REBOOT", null);
                                // Success resets the schedule, while both deferral paths call
                                // scheduleNextReboot instead.
                                TypefaceCreator.resetAutoReboot(context);
                            } else {
                                TypefaceCreator.scheduleNextReboot(context);
                            }
                        } else {
                            // The screen is in use, so the reboot waits for the next scheduled
                            // attempt.
                            TypefaceCreator.scheduleNextReboot(context);
                        }
                    }
                    return result;
                } catch (Exception ignored) {
                    // Any exception is swallowed, so a failing handler never propagates out of the
                    // broadcast handling.
                    return result;
                }
            case 1:
                ResultKt.throwOnFailure(lastResult);
                try {
                    if ("android.intent.action.BOOT_COMPLETED".equals(intent.getAction())) {
                        TypefaceCreator.resetAutoReboot(context);
                    }
                    return result;
                } catch (Exception ignored) {
                    return result;
                }
            case 2:
                ResultKt.throwOnFailure(lastResult);
                try {
                    if ("android.intent.action.MY_PACKAGE_REPLACED".equals(intent.getAction())) {
                        TypefaceCreator.resetAutoReboot(context);
                    }
                    return result;
                } catch (Exception ignored) {
                    return result;
                }
            case 3:
                ResultKt.throwOnFailure(lastResult);
                try {
                    if ("android.app.action.SCHEDULE_EXACT_ALARM_PERMISSION_STATE_CHANGED".equals(intent.getAction())) {
                        TypefaceCreator.resetAutoReboot(context);
                    }
                    return result;
                } catch (Exception ignored) {
                    return result;
                }
            default:
                ResultKt.throwOnFailure(lastResult);
                try {
                    // This branch accepts either of two actions, unlike the single-action branches
                    // above.
                    if ("android.intent.action.TIME_SET".equals(intent.getAction()) || "android.intent.action.TIMEZONE_CHANGED".equals(intent.getAction())) {
                        TypefaceCreator.resetAutoReboot(context);
                    }
                    return result;
                } catch (Exception ignored) {
                    return result;
                }
        }
    }
}
