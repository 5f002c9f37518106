// Stand-in for a shaded protobuf-lite message type named in MessageSchema.
package unnamed;

public class MessageValue {}
