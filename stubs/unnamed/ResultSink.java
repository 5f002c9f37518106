// Stand-in for a result consumer of unknown library (CallbackAction kind 3).
package unnamed;

public interface ResultSink {
    void accept(Outcome outcome);
}
