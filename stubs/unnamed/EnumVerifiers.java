// Stand-in for the shaded protobuf-lite enum verifiers in Settings2's schema.
package unnamed;

public final class EnumVerifiers {
    public static final Object KIND_VERIFIER = new Object();
    public static final Object MODE_VERIFIER = new Object();
    public static final Object LEVEL_VERIFIER = new Object();
}
