// Stand-in for OkHttp's CipherSuite; its registry is the same type here (GeneralUtils).
package unnamed;

public class TlsCipherSuite {
    public static TlsCipherSuite registry;

    public TlsCipherSuite forJavaName(String javaName) {
        return null;
    }
}
