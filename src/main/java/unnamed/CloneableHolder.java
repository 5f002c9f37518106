/*
 * Passes its payload to the superclass constructor; a() returns the inherited field a, and clone
 * calls d_3.
 */
package unnamed;

public final class CloneableHolder extends nn0 implements ua1 {
    @Override
    public final rn0 a() {
        return this.a;
    }

    @Override
    public final Object clone() {
        return d_3();
    }

    public CloneableHolder(rn0 payload) {
        super(payload);
    }
}
