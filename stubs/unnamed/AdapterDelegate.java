// Stand-in for a delegate type of unknown library (DelegateHolder, kind 0).
package unnamed;

public final class AdapterDelegate extends Delegate {
    public AdapterDelegate(Object owner) {}
}
