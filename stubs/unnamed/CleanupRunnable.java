// Stand-in for a merged runnable of androidx.core's ActivityRecreator (TaskRunner kind 0).
package unnamed;

import android.app.Application;

public final class CleanupRunnable implements Runnable {
    public CleanupRunnable(Application application, RecreateCallbacks callbacks, byte kind) {}

    @Override
    public void run() {}
}
