// Stand-in for a shaded protobuf-lite InvalidProtocolBufferException (SettingsProto.parseFrom).
package unnamed;

import java.io.IOException;

public class ProtoParseException extends IOException {}
