// Stand-in for the shaded protobuf-lite enum number helpers Settings2 uses.
package unnamed;

public final class EnumCodes {
    public static int decode(int number) {
        return 0;
    }

    public static int encode(int value) {
        return 0;
    }
}
