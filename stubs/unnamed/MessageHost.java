// Stand-in for the owner of a Handler (HandlerCallbackAdapter).
package unnamed;

import android.os.Handler;

public class MessageHost {
    public Handler handler;
}
