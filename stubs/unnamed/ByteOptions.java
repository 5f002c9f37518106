// Stand-in for a library's options object built with a byte kind (TypefaceCreator.defaultOptions);
// nothing reads it.
package unnamed;

public final class ByteOptions {
    public final byte kind;

    public ByteOptions(byte kind) {
        this.kind = kind;
    }
}
