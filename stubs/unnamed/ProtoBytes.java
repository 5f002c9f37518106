// Stand-in for a shaded protobuf-lite ByteString (SettingsProto).
package unnamed;

public final class ProtoBytes {
    public static final ProtoBytes EMPTY = new ProtoBytes();
}
