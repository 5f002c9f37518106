package net.raltatia.accessibility_shortcut.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import unnamed.BootEventHandler;
import unnamed.EventRouter;

/**
 * Every receiver hands its work to BootEventHandler, and the trailing byte tells the receivers
 * apart. This one passes 0, and each of the five receivers uses a different value from 0 to 4.
 */
public final class ReceiverAlarm extends BroadcastReceiver {
    @Override
    public final void onReceive(Context context, Intent intent) {
        // Fails fast with a NullPointerException if the platform ever passes a null context or
        // intent.
        context.getClass();
        intent.getClass();
        // Passes byte 0, which marks this as the alarm receiver. Each of the five receivers must
        // keep a distinct tag.
        EventRouter.dispatch(this, new BootEventHandler(intent, context, null, (byte) 0));
    }
}
