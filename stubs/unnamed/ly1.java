// Stand-in for an outlined hash step of the Google Mobile Ads SDK under its shrunk name
// (AdapterLoadInfo.hashCode).
package unnamed;

public final class ly1 {
    public static int j(int seed, long value, int multiplier) {
        return 0;
    }
}
