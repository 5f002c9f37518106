/*
 * Forwards each boolean change to the owner's handler as message what 1, with the boxed Boolean as
 * obj. The message is then handled on that handler's looper thread.
 */
package unnamed;

import android.os.Handler;

public final class HandlerCallbackAdapter implements BooleanListener {
    public final MessageHost owner;

    public HandlerCallbackAdapter(MessageHost owner) {
        this.owner = owner;
    }

    @Override // unnamed.BooleanListener
    public final void onValueChanged(boolean value) {
        Boolean valueOf = Boolean.valueOf(value);
        Handler handler = this.owner.handler;
        handler.sendMessage(handler.obtainMessage(1, valueOf));
    }
}
