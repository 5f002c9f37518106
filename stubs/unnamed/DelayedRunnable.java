// Stand-in for a merged runnable of androidx.core's ActivityRecreator (TaskRunner kind 0).
package unnamed;

public final class DelayedRunnable implements Runnable {
    public DelayedRunnable(RecreateCallbacks callbacks, Object token, byte kind) {}

    @Override
    public void run() {}
}
