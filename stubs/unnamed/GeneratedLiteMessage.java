// Stand-in for a shaded protobuf-lite GeneratedMessageLite (protobuf internals, no served copy):
// what ConfigMessage uses.
package unnamed;

public abstract class GeneratedLiteMessage {
    public static void registerDefaultInstance(Class type, GeneratedLiteMessage instance) {}

    public abstract Object dispatchMethod(int method);
}
