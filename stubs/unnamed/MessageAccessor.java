// Stand-in for a shaded protobuf-lite MessageLiteOrBuilder (CloneableWrapper).
package unnamed;

public interface MessageAccessor {
    BuiltMessage getMessage();
}
