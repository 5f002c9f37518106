// Stand-in for Gson's internal error helper (TaggedDispatcher.construct).
package unnamed;

public final class ErrorReporter {
    public static void report(String message, Throwable cause) {}
}
