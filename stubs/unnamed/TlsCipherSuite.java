// Stand-in for OkHttp's CipherSuite; its registry is the same type here (GeneralUtils).
package unnamed;

public class TlsCipherSuite {
    public static TlsCipherSuite registry = new TlsCipherSuite();

    public TlsCipherSuite forJavaName(String javaName) {
        return this;
    }
}
