// Stand-in for the Play "hsdp" client's overlay callback (CachedReportUploader).
package unnamed;

public interface OverlayListener {
    void onStatus(int status);
}
