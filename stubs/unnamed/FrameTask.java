// Stand-in for androidx.dynamicanimation's Choreographer frame callback (TaskRunner kind 4).
package unnamed;

import android.view.Choreographer;

public final class FrameTask implements Choreographer.FrameCallback {
    public FrameTask(Runnable callback) {}

    @Override
    public void doFrame(long frameTimeNanos) {}
}
