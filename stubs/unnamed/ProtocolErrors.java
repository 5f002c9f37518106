// Stand-in for protobuf-lite's InvalidProtocolBufferException factories (AccessibilityShortcutHelper.readUnknownField).
package unnamed;

/**
 * Throws IllegalStateException; protobuf returns InvalidProtocolBufferException.
 */
public final class ProtocolErrors {
    public static void invalidProtocol(String message) {
        throw new IllegalStateException(message);
    }

    public static void invalidWireType() {
        throw new IllegalStateException("Protocol message tag had invalid wire type.");
    }
}
