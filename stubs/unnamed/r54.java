// Stand-in for a play-services-measurement class under its shrunk name (SyncTaskRunnable): a holds
// the measurement root.
package unnamed;

public class r54 {
    public Object a;
}
