// Stand-in for a notifier of unknown library (TaskRunner kind 16).
package unnamed;

public interface Notifier {
    void dispatch(Object value);
}
