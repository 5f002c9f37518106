// Stand-in for a shaded protobuf-lite enum verifier used in ConfigMessage's schema.
package unnamed;

public final class SecondFieldVerifier {
    public static final SecondFieldVerifier verifier = new SecondFieldVerifier();
}
