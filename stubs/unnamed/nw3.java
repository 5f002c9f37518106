// Stand-in for the shaded protobuf-lite builder of NamedMessage, under its shrunk name.
package unnamed;

public final class nw3 {
    public nw3(Object defaultInstance) {}
}
