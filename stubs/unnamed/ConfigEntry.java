// Stand-in for three shrunk roles under one name: firebase-messaging's TopicsStore (TaskRunner
// kind 22), a measurement config row (AppConfigCacheLoader) and datatransport's scheduler
// (TaggedDispatcher.execute).
package unnamed;

import android.content.SharedPreferences;
import java.util.ArrayDeque;

public class ConfigEntry {
    public ArrayDeque queue;
    public SharedPreferences prefs;
    public Object data;

    public void schedule(TransportInfo transportInfo, int attempt, boolean force) {}
}
