// Stand-in for the shrinker's outlined string concatenation used by WorkManager's log lines
// (TypefaceCreator.buildNetworkRequest).
package unnamed;

public final class Strings {
    public static String concat(String prefix, int value, String suffix) {
        return prefix + value + suffix;
    }
}
