// Stand-in for the Google Mobile Ads SDK's view of Kotlin's Intrinsics under its shrunk name
// (AdapterLoadInfo.equals): b is areEqual.
package unnamed;

public final class qw0 {
    public static boolean b(Object first, Object second) {
        return false;
    }
}
