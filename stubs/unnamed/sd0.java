// Stand-in for the Google Mobile Ads SDK's shrunk copy of Gson's Excluder (AdapterLoadInfo).
package unnamed;

public final class sd0 {
    public static final sd0 c = new sd0();
}
