// Stand-in for a library's merged-lambda class, one instance per byte kind (AccessibilityShortcutHelper's FLAG_TRUE/FLAG_FALSE).
package unnamed;

public final class ByteKind {
    public final byte kind;

    public ByteKind(byte kind) {
        this.kind = kind;
    }
}
