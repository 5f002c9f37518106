// Stand-in for androidx.dynamicanimation's AnimationHandler with its private fields (TaskRunner
// kind 4); dispatcher.owner is the handler that runs the frame.
package unnamed;

import java.util.ArrayList;

public class FrameScheduler {
    public FrameScheduler dispatcher;
    public Object owner;
    public ArrayList activeAnimators;
    public TimeMap startTimes;
    public boolean needsCleanup;
    public DurationHolder durationHolder;
    public ChoreographerHolder choreographerHolder;
    public TaskRunner frameRunner;
    public float durationScale;

    public static FrameScheduler instance() {
        return null;
    }
}
