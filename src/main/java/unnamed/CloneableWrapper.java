/*
 * Builder subclass whose clone delegates to copyBuilder and whose getMessage returns the message
 * held by BaseBuilder.
 */
package unnamed;

public final class CloneableWrapper extends BaseBuilder implements MessageAccessor {
    @Override
    public final BuiltMessage getMessage() {
        return this.message;
    }

    @Override
    public final Object clone() {
        return copyBuilder();
    }

    public CloneableWrapper(BuiltMessage cloneableObject) {
        super(cloneableObject);
    }
}
