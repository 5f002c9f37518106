// Stand-in for an activity-like menu host of AndroidX (TaskRunner kind 8).
package unnamed;

public interface MenuHost {
    void invalidateOptionsMenu();
}
