// Stand-in for a state callback of unknown library (CallbackDispatcher kind 10).
package unnamed;

public interface StateCallback {}
