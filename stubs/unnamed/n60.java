// Stand-in for kotlinx-coroutines' internal resumeCancellableWith under its shrunk name
// (ContinuationHolder).
package unnamed;

public final class n60 {
    public static void a(Object continuation, Object result) {}
}
