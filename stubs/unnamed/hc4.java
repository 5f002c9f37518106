// Stand-in for a shaded protobuf-lite GeneratedMessageLite under its shrunk name: what NamedMessage
// uses.
package unnamed;

public abstract class hc4 {
    public static void k(Class type, hc4 defaultInstance) {}

    public final Object g() {
        return null;
    }

    public abstract Object f(int method);
}
