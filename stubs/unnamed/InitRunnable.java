// Stand-in for emoji2's loader runnable (ServiceProvider.initializeAsync).
package unnamed;

import java.util.concurrent.ThreadPoolExecutor;

/**
 * Its run does nothing, unlike emoji2's.
 */
public final class InitRunnable implements Runnable {
    public InitRunnable(Object loader, InitCallback callback, ThreadPoolExecutor executor, byte kind) {}

    @Override
    public void run() {}
}
