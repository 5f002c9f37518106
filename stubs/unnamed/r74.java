// Stand-in for play-services-measurement's service client under its shrunk name; it also stands
// for the unnamed types of tz3.d and tz3.q() (SyncTaskRunnable).
package unnamed;

import java.util.concurrent.atomic.AtomicReference;

public class r74 {
    public void F() {}

    public void U() {}

    public cf4 n0(boolean remote) {
        return null;
    }

    public void l0(Runnable task) {}

    public Object c0(Object appId, Object property) {
        return null;
    }

    public Object f0(Object appId, Object property) {
        return null;
    }

    public Object a0() {
        return null;
    }
}
