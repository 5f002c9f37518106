// Stand-in for androidx.sqlite's SupportSQLiteOpenHelper.Factory (TaggedDispatcher).
package unnamed;

import androidx.sqlite.db.SupportSQLiteOpenHelper;

public interface OpenHelperFactory {
    /**
     * androidx.sqlite's public Factory names this method create and returns
     * SupportSQLiteOpenHelper.
     */
    DatabaseHandle createOpenHelper(SupportSQLiteOpenHelper.Configuration config);
}
