/*
 * Wraps a single byte kind and offers five preset instances for kinds 0 to 4. Next to them sit
 * four static ok1 objects, each built from e21.class, a second class and a third object
 * constructed with a byte argument. The constants are initialised in the order they are declared.
 */
package unnamed;

public final class KindMarker {
    public static final KindMarker DEFAULT = new KindMarker((byte) 0);

    public static final ok1 CLASS_TYPE_ADAPTER = new ok1(
            e21.class,
            k6.class,
            new d4((byte) 5)
    );

    public static final KindMarker KIND_ONE = new KindMarker((byte) 1);

    public static final KindMarker KIND_TWO = new KindMarker((byte) 2);

    public static final ok1 CLASS_PAIR_B = new ok1(
            e21.class,
            nk1.class,
            new lo0((byte) 29)
    );

    public static final KindMarker KIND_THREE = new KindMarker((byte) 3);

    public static final ok1 CLASS_PAIR_C = new ok1(
            e21.class,
            nm1.class,
            new bb1((byte) 3)
    );

    public static final KindMarker KIND_FOUR = new KindMarker((byte) 4);

    public static final ok1 CLASS_PAIR_D = new ok1(
            e21.class,
            om1.class,
            new bb1((byte) 4)
    );

    /**
     * The only state of a KindMarker, fixed at construction.
     */
    public final byte kind;

    public KindMarker(byte kind) {
        this.kind = kind;
    }
}
