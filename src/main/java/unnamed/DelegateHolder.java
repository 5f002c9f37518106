/*
 * Builds a Delegate chosen by the type byte: 0 gives an AdapterDelegate and any other value gives
 * a ViewDelegate. Each delegate receives this holder.
 */
package unnamed;

public final class DelegateHolder extends BaseDelegate {
    public final byte type;

    public DelegateHolder(byte type) {
        super((byte) 1);
        this.type = type;
    }

    public final Delegate createDelegate() {
        switch (this.type) {
            case 0:
                return new AdapterDelegate(this);
            default:
                return new ViewDelegate(this);
        }
    }
}
