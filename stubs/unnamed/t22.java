// Stand-in for the Google Mobile Ads SDK's shrunk copy of Gson's SqlTypesSupport (AdapterLoadInfo).
package unnamed;

public final class t22 {
    public static boolean a;
}
