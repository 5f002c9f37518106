package unnamed;

import net.raltatia.accessibility_shortcut.service.ServiceAccessibility;

/**
 * Scans the Quick Settings nodes once more, with one retry fewer.
 */
public final class ScanRetryTask implements Runnable {
    public final ServiceAccessibility service;
    public final int retryCount;

    public ScanRetryTask(ServiceAccessibility service, int retryCount, byte kind) {
        this.service = service;
        this.retryCount = retryCount;
    }

    @Override
    public final void run() {
        service.scanNodes(retryCount - 1);
    }
}
