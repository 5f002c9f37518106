// Stand-in for a shaded protobuf-lite InvalidProtocolBufferException (MessageSchema).
package unnamed;

import java.io.IOException;

public class InvalidDataFailure extends IOException {}
