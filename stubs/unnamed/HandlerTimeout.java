// Stand-in for kotlinx-coroutines-android's HandlerContext: its handler (CallbackAction kind 2).
package unnamed;

import android.os.Handler;

public class HandlerTimeout {
    public Handler handler;
}
