// Stand-in for several libraries' static helpers under one name: datatransport's
// Logging (TaggedDispatcher.sendRequest) and a singleton provider (ServiceProvider).
package unnamed;

public final class SingletonFactory {
    public static Object provider(Object factory) {
        return null;
    }

    public static void error(String tag, String message, Throwable error) {}

    public static void debug(String tag, String format, Object arg) {}
}
