// Stand-in for a completer callback under its shrunk name (DelegatingScheduledFuture).
package unnamed;

public final class cp0 {
    public cp0(Object future) {}
}
