// Stand-in for play-services-measurement's logger and its channels (AppConfigCacheLoader,
// BatchUploader).
package unnamed;

public class ServiceLogger {
    public ServiceLogger debugChannel;
    public ServiceLogger errorChannel;

    public static Object formatAppId(String appId) {
        return null;
    }

    public void logWithArg(Object arg, String message) {}

    public void logWithArgs(Object arg, Object arg2, String message) {}
}
