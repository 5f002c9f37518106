// Stand-in for OkHttp's internal Task: its name (GeneralUtils.logDebugLine).
package unnamed;

public class WorkItem {
    public String name;
}
