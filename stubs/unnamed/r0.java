// Stand-in for a shaded AbstractFuture's cancellation state under its shrunk name: a tells whether
// to interrupt.
package unnamed;

public final class r0 {
    public boolean a;
}
