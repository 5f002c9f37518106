/*
 * Null-checks the context and intent through getClass(), then forwards both to EventRouter inside
 * a BootEventHandler whose tag byte is 1.
 */
package net.raltatia.accessibility_shortcut.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import unnamed.BootEventHandler;
import unnamed.EventRouter;

public final class ReceiverBoot extends BroadcastReceiver {
    @Override
    public final void onReceive(Context context, Intent intent) {
        context.getClass();
        intent.getClass();
        EventRouter.dispatch(this, new BootEventHandler(intent, context, null, (byte) 1));
    }
}
