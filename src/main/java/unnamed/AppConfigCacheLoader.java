/*
 * Cache loader that runs on a miss for an app id. It reads that app's stored config from the
 * database, parses it and registers it with the host, then returns the EES config the host holds
 * for that id. A missing database entry yields null without touching the host. The host must be
 * initialized and its database ready before the lookup.
 */
package unnamed;

import com.google.android.gms.common.internal.Preconditions;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;

public final class AppConfigCacheLoader extends KeyedCache {
  public final UploadCacheHost host;

  public AppConfigCacheLoader(UploadCacheHost host) {
    super(20);
    this.host = host;
  }

  @Override
  public final Object create(Object key) {
    String appId = (String) key;
    // checkNotEmpty throws IllegalArgumentException for a null or empty app id, so nothing below
    // sees one.
    Preconditions.checkNotEmpty(appId);

    UploadCacheHost self = this.host;
    self.checkInitialized();
    Preconditions.checkNotEmpty(appId);

    ConfigDatabase db = self.taskBase.database;
    UploadTaskBase.requireReady(db);

    ConfigEntry entry = db.getConfigEntry(appId);
    if (entry == null) {
      return null;
    }

    ServiceLogger logger = ((AppMeasurementRoot) self.owner).logger;
    AppMeasurementRoot.requireInitialized(logger);
    logger.debugChannel
        .logWithArg(appId, "Populate EES config from database on cache miss. appId");

    byte[] rawData = (byte[]) entry.data;
    // The parsed config is stored before the EES cache is read below.
    self.putConfig(appId, self.parseConfig(appId, rawData));

    // Copy the EES cache under its lock and read this app's config from the copy.
    KeyedCache eesCache = self.eesConfigCache;
    EesConfig result;
    synchronized ((FlowConfig) eesCache.lock) {
      Map theirs = ((EntryStore) eesCache.store).map;

      Set<Map.Entry> entrySet = theirs.entrySet();
      int itemCount = entrySet.size();
      LinkedHashMap newMap = new LinkedHashMap(itemCount);

      Set<Map.Entry> entries = ((EntryStore) eesCache.store).map.entrySet();

      for (Map.Entry entry2 : entries) {
        Object entryKey = entry2.getKey();
        Object entryValue = entry2.getValue();
        newMap.put(entryKey, entryValue);
      }

      // Null if the copied map has no entry for appId.
      result = (EesConfig) newMap.get(appId);
    }
    return result;
  }
}
