// Stand-in for OkHttp's outlined IOException throw (GeneralUtils.createTlsInfo).
package unnamed;

public final class IoErrors {
    public static void fail(String message) {}
}
