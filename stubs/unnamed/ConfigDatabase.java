// Stand-in for play-services-measurement's database (AppConfigCacheLoader).
package unnamed;

public class ConfigDatabase {
    public ConfigEntry getConfigEntry(String appId) {
        return null;
    }
}
