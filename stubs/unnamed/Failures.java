// Stand-in for D8's outlined throw at the end of the $closeResource backport (MiscUtils).
package unnamed;

public final class Failures {
    public static void raise() {}
}
