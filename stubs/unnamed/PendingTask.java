// Stand-in for a pending task of unknown library (CallbackAction kind 3).
package unnamed;

public interface PendingTask {
    void finish(Object result);
}
