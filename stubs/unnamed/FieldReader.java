// Stand-in for protobuf-lite's package-private CodedInputStreamReader (AccessibilityShortcutHelper.readUnknownField).
package unnamed;

public abstract class FieldReader {
    public CodedStream stream;

    public int tag;

    public abstract void requireWireType(int wireType);

    public abstract Object readBytes();

    public abstract int nextFieldNumber();
}
