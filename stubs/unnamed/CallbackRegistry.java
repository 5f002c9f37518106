// Stand-in for a callback registry of unknown library (TaskRunner kind 28).
package unnamed;

public interface CallbackRegistry {
    void register(Object callback);
}
