// Stand-in for D8/R8's outlined throws: the end of the $closeResource backport (MiscUtils) and
// WorkManager's createWorker check (AccessibilityShortcutHelper).
package unnamed;

public final class Failures {
    public static void raise() {}

    public static void illegalState(String message) {
        throw new IllegalStateException(message);
    }
}
