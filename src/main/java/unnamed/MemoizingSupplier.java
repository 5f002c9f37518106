/*
 * Calls the delegate supplier once, on the first get, then returns the stored value; replacing
 * delegate with the shared sentinel marks that state.
 */
package unnamed;

import com.google.common.base.Supplier;

public final class MemoizingSupplier implements Supplier {
    public static final bb1 sentinel = new bb1((byte) 29);
    public volatile Supplier delegate;
    public Object value;

    @Override
    public final Object get() {
        if (this.delegate != sentinel) {
            synchronized (this) {
                // The check is repeated under the lock, so a thread that waited never calls the
                // delegate a second time. value is written before the volatile delegate write that
                // publishes it.
                if (this.delegate != sentinel) {
                    Object result = this.delegate.get();
                    this.value = result;
                    // If delegate.get throws, this line is not reached, so the next get tries
                    // again.
                    this.delegate = sentinel;
                    return result;
                }
            }
        }
        return this.value;
    }

    @Override
    public final String toString() {
        Object shown = this.delegate;
        if (shown == sentinel) {
            shown = "<supplier that returned " + this.value + ">";
        }
        return new StringBuilder("Suppliers.memoize(").append(shown).append(")").toString();
    }
}
