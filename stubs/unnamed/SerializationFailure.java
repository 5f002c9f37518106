// Stand-in for a shaded protobuf-lite IOException thrown by MessageSchema.writeTo.
package unnamed;

import java.io.IOException;

public class SerializationFailure extends IOException {}
