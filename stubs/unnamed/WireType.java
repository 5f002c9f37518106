// Stand-in for a shaded protobuf-lite WireFormat.FieldType: the two types ColumnTypes names.
package unnamed;

public enum WireType { STRING, INT64 }
