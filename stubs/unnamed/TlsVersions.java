// Stand-in for OkHttp's TlsVersion.forJavaName (GeneralUtils.createTlsInfo).
package unnamed;

public final class TlsVersions {
    public static TlsProtocolVersion parse(String javaName) {
        return null;
    }
}
