// Stand-in for a shaded protobuf-lite enum verifier used in ConfigMessage's schema.
package unnamed;

public final class FirstFieldVerifier {
    public static final FirstFieldVerifier verifier = new FirstFieldVerifier();
}
