// Stand-in for play-services-measurement's client kind under its shrunk name (SyncTaskRunnable).
package unnamed;

public class r84 {
    public static r84 b(dx3 kind) {
        return null;
    }
}
