// Stand-in for a shaded protobuf-lite RawMessageInfo (StateMessage's schema).
package unnamed;

public final class FieldLayout {
    public FieldLayout(Object defaultInstance, String info, Object[] objects) {}
}
