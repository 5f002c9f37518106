// Stand-in for androidx.sqlite's SupportSQLiteOpenHelper.Callback (TaggedDispatcher).
package unnamed;

public class OpenHelperCallback {}
