// Stand-in for a shaded protobuf-lite RawMessageInfo under its shrunk name (NamedMessage's schema).
package unnamed;

public final class ud4 {
    public ud4(Object defaultInstance, String info, Object[] objects) {}
}
