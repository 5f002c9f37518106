// Stand-in for lifecycle-process' ProcessLifecycleOwner with its private counters (TaskRunner kind
// 20).
package unnamed;

import androidx.lifecycle.LifecycleRegistry;

public class LifecycleState {
    public LifecycleRegistry registry;
    public int resumedCount;
    public int startedCount;
    public boolean paused;
    public boolean stopped;
}
