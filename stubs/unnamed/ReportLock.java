// Stand-in for the Play "hsdp" client class whose lock guards its report cache
// (CachedReportUploader).
package unnamed;

public final class ReportLock {}
