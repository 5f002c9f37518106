// Stand-in for play-services' Objects.equal under its shrunk name (Configuration2.equals).
package unnamed;

public final class zq2 {
    public static boolean p(Object first, Object second) {
        return false;
    }
}
