// Stand-in for the shaded protobuf-lite builder of ConfigProto, under its shrunk name.
package unnamed;

public final class n44 {
    public n44(Object defaultInstance) {}
}
