// Stand-in for WorkManager's Room-generated DependencyDao (CallbackAction): its insert adapter, here
// the same type, and the insert call.
package unnamed;

public class LinkDao {
    public LinkDao insertAdapter;

    public void insert(Object connection, Object entity) {}
}
