// Stand-in for a cancelable pending operation of unknown library (TaskRunner kind 18).
package unnamed;

public class CancelablePending extends Pending {
    public void cancel() {}
}
