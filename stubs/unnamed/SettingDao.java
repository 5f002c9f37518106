// Stand-in for WorkManager's Room-generated PreferenceDao (CallbackAction): its insert adapter, here
// the same type, and the insert call.
package unnamed;

public class SettingDao {
    public SettingDao insertAdapter;

    public void insert(Object connection, Object entity) {}
}
