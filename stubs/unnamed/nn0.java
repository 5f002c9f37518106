// Stand-in for a shaded protobuf-lite builder base under its shrunk name: what CloneableHolder
// extends.
package unnamed;

public abstract class nn0 implements Cloneable {
    public final rn0 a;

    public nn0(rn0 message) {
        this.a = message;
    }

    public final Object d_3() {
        return null;
    }
}
