// Stand-in for play-services-measurement's root under its shrunk name (SyncTaskRunnable).
package unnamed;

public class tz3 {
    public r74 d;

    public r74 o() {
        return null;
    }

    public r74 q() {
        return null;
    }
}
