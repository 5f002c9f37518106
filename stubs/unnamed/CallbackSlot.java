// Stand-in for a holder of a state callback of unknown library (CallbackDispatcher kind 10).
package unnamed;

public class CallbackSlot {
    public StateCallback callback;
}
