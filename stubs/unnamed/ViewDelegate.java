// Stand-in for a delegate type of unknown library (DelegateHolder, other kinds).
package unnamed;

public final class ViewDelegate extends Delegate {
    public ViewDelegate(Object owner) {}
}
