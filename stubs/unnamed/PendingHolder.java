// Stand-in for a holder of a pending operation of unknown library (TaskRunner kind 18).
package unnamed;

public class PendingHolder {
    public Pending pending;
}
