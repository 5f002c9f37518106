package unnamed;

/**
 * Converts a delay setting, stored as seconds in a string, to milliseconds.
 */
public final class DurationUtils {

    private DurationUtils() {
    }

    public static long toMillis(String seconds) {
        try {
            return (long) (Double.parseDouble(seconds.trim()) * 1000);
        } catch (NumberFormatException e) {
            return 0;
        }
    }
}
