// Stand-in for a shaded protobuf-lite message (CloneableWrapper's message).
package unnamed;

public class BuiltMessage {}
