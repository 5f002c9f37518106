// Stand-in for androidx.browser's callback holder (ActionRunnable): only its callback is read.
package unnamed;

public class ActionOwner {
    public Object callback;
}
