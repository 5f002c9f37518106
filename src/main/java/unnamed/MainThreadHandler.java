/*
 * A Handler bound to the given looper, with an optional callback. The byte constructor also calls
 * Looper.getMainLooper and discards the result.
 */
package unnamed;

import android.os.Handler;
import android.os.Looper;

public class MainThreadHandler extends Handler {
    public MainThreadHandler(Looper looper, byte b) {
        super(looper);
        Looper.getMainLooper();
    }

    public MainThreadHandler(Looper looper) {
        super(looper);
    }

    public MainThreadHandler(Looper looper, Handler.Callback callback) {
        super(looper, callback);
    }
}
