// Stand-in for a shaded protobuf-lite GeneratedMessageLite: what StateMessage uses.
package unnamed;

public abstract class LiteMessage {
    public static void registerDefault(Class type, LiteMessage instance) {}

    public static Object parserFor(Class type) {
        return null;
    }

    public final Object createBuilder() {
        return null;
    }

    public abstract Object buildMessage(int method);
}
