// Stand-in for a coroutine completion handle (CallbackDispatcher kind 9).
package unnamed;

public interface CompletionHandle {
    void complete(Object value);
}
