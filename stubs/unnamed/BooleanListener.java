// Stand-in for a boolean callback of unknown library (HandlerCallbackAdapter).
package unnamed;

public interface BooleanListener {
    void onValueChanged(boolean value);
}
