// Stand-in for OkHttp's internal TaskQueue: its name (GeneralUtils.logDebugLine).
package unnamed;

public class WorkQueue {
    public String name;
}
