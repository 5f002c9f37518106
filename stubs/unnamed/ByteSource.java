// Stand-in for protobuf-lite's ByteString as TypefaceCreator.escapeProtoBytes reads it.
package unnamed;

public abstract class ByteSource {
    public abstract int size();

    public abstract byte byteAt(int index);
}
