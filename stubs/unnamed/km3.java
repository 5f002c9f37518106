// Stand-in for kotlinx-coroutines' internal recoverResult under its shrunk name
// (ContinuationHolder).
package unnamed;

public final class km3 {
    public static Object n(Object state) {
        return null;
    }
}
