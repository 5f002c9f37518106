// Stand-in for the map holder inside KeyedCache (AppConfigCacheLoader).
package unnamed;

import java.util.Map;

public class EntryStore {
    public Map map;
}
