// Stand-in for play-services-measurement's flag holder under its shrunk name (SyncTaskRunnable).
package unnamed;

public final class mv3 {
    public static final Object m0 = new Object();
    public static final Object o0 = new Object();
}
