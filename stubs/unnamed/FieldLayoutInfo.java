// Stand-in for a shaded protobuf-lite RawMessageInfo: the schema holder ConfigMessage and Settings2
// build.
package unnamed;

public final class FieldLayoutInfo {
    public FieldLayoutInfo(Object defaultInstance, String info, Object[] objects) {}
}
