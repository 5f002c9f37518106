// Stand-in for a shaded protobuf-lite CodedInputStream (SettingsProto.parseFrom).
package unnamed;

public class ProtoInput {}
