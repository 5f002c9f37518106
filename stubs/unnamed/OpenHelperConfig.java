// Stand-in for androidx.sqlite's SupportSQLiteOpenHelper.Configuration fields
// (TaggedDispatcher.createOpenHelper).
package unnamed;

public class OpenHelperConfig {
    public String name;
    public OpenHelperCallback callback;
}
