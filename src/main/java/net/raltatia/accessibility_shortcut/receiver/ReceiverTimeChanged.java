/*
 * Fails fast on a null context or intent through getClass(), then hands both to EventRouter inside
 * a BootEventHandler marked with tag byte 4.
 */
package net.raltatia.accessibility_shortcut.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import unnamed.BootEventHandler;
import unnamed.EventRouter;

public final class ReceiverTimeChanged extends BroadcastReceiver {
    @Override
    public final void onReceive(Context context, Intent intent) {
        context.getClass();
        intent.getClass();
        EventRouter.dispatch(this, new BootEventHandler(intent, context, null, (byte) 4));
    }
}
