// Stand-in for the Play "hsdp" client's report runnable (CachedReportUploader).
package unnamed;

import java.util.List;

public final class ReportTask implements Runnable {
    public ReportTask(CacheStore store, List failures, byte kind) {}

    @Override
    public void run() {}
}
