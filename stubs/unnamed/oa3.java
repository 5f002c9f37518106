// Stand-in for a shaded protobuf-lite GeneratedMessageLite under its shrunk name (measurement
// copy): what ConfigProto uses.
package unnamed;

public abstract class oa3 {
    public static void o(Class type, oa3 defaultInstance) {}

    public static Object m(Class type) {
        return null;
    }

    public final Object j() {
        return null;
    }

    public abstract Object s(int method);
}
