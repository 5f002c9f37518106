// Stand-in for WorkManager's Room-generated WorkTagDao (CallbackAction): its insert adapter, here
// the same type, and the insert call.
package unnamed;

public class TagDao {
    public TagDao insertAdapter;

    public void insert(Object connection, Object entity) {}
}
