// Stand-in for OkHttp's TlsVersion (GeneralUtils.createTlsInfo).
package unnamed;

public class TlsProtocolVersion {}
