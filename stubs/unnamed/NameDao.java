// Stand-in for WorkManager's Room-generated WorkNameDao (CallbackAction): its insert adapter, here
// the same type, and the insert call.
package unnamed;

public class NameDao {
    public NameDao insertAdapter;

    public void insert(Object connection, Object entity) {}
}
