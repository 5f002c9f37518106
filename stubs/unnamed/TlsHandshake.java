// Stand-in for OkHttp's Handshake, whose constructor is internal (GeneralUtils.createTlsInfo).
package unnamed;

import java.util.List;

public final class TlsHandshake {
    public TlsHandshake(TlsProtocolVersion tlsVersion, TlsCipherSuite cipherSuite, List localCertificates, ListSupplier peerCertificates) {}
}
