// Stand-in for the Play "hsdp" client's state (CachedReportUploader): overlays, context, executor.
package unnamed;

import android.content.Context;
import java.util.HashMap;
import java.util.concurrent.ExecutorService;

public class CacheStore {
    public HashMap overlays;
    public Context context;
    public ExecutorService taskRunner;
}
