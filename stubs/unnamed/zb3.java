// Stand-in for a shaded protobuf-lite RawMessageInfo under its shrunk name (ConfigProto's schema).
package unnamed;

public final class zb3 {
    public zb3(Object defaultInstance, String info, Object[] objects) {}
}
