// Stand-in for play-services-measurement's root object (AppConfigCacheLoader, BatchUploader).
package unnamed;

import android.content.Context;

public class AppMeasurementRoot {
    public Context context;
    public ServiceLogger logger;
    public TaskScheduler scheduler;

    public static void requireInitialized(Object component) {}
}
