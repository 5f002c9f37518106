// Stand-in for androidx.sqlite's SupportSQLiteOpenHelper.Factory (TaggedDispatcher).
package unnamed;

public interface OpenHelperFactory {
    DatabaseHandle createOpenHelper(OpenHelperConfig config);
}
