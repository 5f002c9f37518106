// Stand-in for the Play "hsdp" client's record of a failed binding (CachedReportUploader).
package unnamed;

public final class BindingFailure {
    public BindingFailure(int code, String key, int status) {}
}
