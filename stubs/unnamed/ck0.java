// Stand-in for the Google Mobile Ads SDK's shrunk copy of Gson's FieldNamingPolicy
// (AdapterLoadInfo).
package unnamed;

public final class ck0 {
    public static final ck0 e = new ck0();
}
