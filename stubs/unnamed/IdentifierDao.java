// Stand-in for WorkManager's Room-generated SystemIdInfoDao (CallbackAction): its insert adapter, here
// the same type, and the insert call.
package unnamed;

public class IdentifierDao {
    public IdentifierDao insertAdapter;

    public void insert(Object connection, Object entity) {}
}
