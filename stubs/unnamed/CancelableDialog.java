// Stand-in for a cancelable dialog of unknown library (CallbackDispatcher kind 6).
package unnamed;

public interface CancelableDialog {
    void cancel();
}
