// Stand-in for protobuf-lite's CodedInputStream as shrunk in the app (AccessibilityShortcutHelper.readUnknownField).
package unnamed;

public abstract class CodedStream {
    public abstract long readInt64();

    public abstract long readFixed64();

    public abstract int readFixed32();
}
