// Stand-in for an outlined hash step of the Google Mobile Ads SDK under its shrunk name
// (AdapterLoadInfo.hashCode).
package unnamed;

public final class zn1 {
    public static int a(int seed, String value) {
        return 0;
    }
}
