// Stand-in for a holder of a pending runnable of unknown library (TaskRunner kind 9).
package unnamed;

public class DeferredRunnable {
    public Runnable pending;
}
