// Stand-in for play-services-measurement's config store (AppConfigCacheLoader).
package unnamed;

public class UploadCacheHost {
    public UploadTaskBase taskBase;
    public Object owner;
    public KeyedCache eesConfigCache;

    public void checkInitialized() {}

    public void putConfig(String appId, Object config) {}

    public Object parseConfig(String appId, byte[] data) {
        return null;
    }
}
