// Stand-in for a shaded protobuf-lite ArrayDecoders.Registers (MessageSchema).
package unnamed;

public final class DecodeState {}
