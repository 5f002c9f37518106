// Stand-in for play-services-measurement's precondition helpers under this name
// (AnalyticsEventTask, AppConfigCacheLoader).
package unnamed;

public final class Checks {
    public static void notNull(Object value) {}

    public static void requireNotEmpty(String value) {}
}
