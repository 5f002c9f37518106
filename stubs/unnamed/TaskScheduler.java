// Stand-in for play-services-measurement's worker scheduler (BatchUploader).
package unnamed;

public class TaskScheduler {
    public void schedule(Runnable task) {}
}
