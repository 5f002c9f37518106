// Stand-in for a shaded protobuf-lite message seen by its builder (Settings2Builder).
package unnamed;

public interface MessageLite {}
