// Stand-in for a shaded protobuf-lite ExtensionRegistryLite (SettingsProto.parseFrom).
package unnamed;

public class ExtensionRegistryHandle {}
