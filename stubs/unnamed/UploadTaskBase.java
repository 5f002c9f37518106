// Stand-in for play-services-measurement's component base (AppConfigCacheLoader, BatchUploader).
package unnamed;

public class UploadTaskBase {
    public ConfigDatabase database;

    public static void requireReady(Object component) {}

    public void prepareUpload() {}
}
