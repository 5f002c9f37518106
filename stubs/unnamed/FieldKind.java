// Stand-in for a shaded protobuf-lite WireFormat.FieldType: the two types SettingsProto names.
package unnamed;

public enum FieldKind { STRING, MESSAGE }
