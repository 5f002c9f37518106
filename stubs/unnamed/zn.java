// Stand-in for a play-services-measurement runnable under its shrunk name (SyncTaskRunnable).
package unnamed;

import java.util.concurrent.atomic.AtomicReference;

public final class zn implements Runnable {
    public zn(r74 client, AtomicReference result, cf4 metadata, r84 kind, byte type, boolean flag) {}

    @Override
    public void run() {}
}
