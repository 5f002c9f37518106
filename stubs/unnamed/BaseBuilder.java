// Stand-in for a shaded protobuf-lite builder base: what CloneableWrapper extends.
package unnamed;

public abstract class BaseBuilder implements Cloneable {
    public final BuiltMessage message;

    public BaseBuilder(BuiltMessage message) {
        this.message = message;
    }

    public final Object copyBuilder() {
        return null;
    }
}
