// Stand-in for androidx.sqlite's FrameworkSQLiteOpenHelper as WorkManager creates it
// (TaggedDispatcher.createOpenHelper).
package unnamed;

import android.content.Context;

import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

/**
 * Opens nothing: getDatabase and getDatabaseName give null here, unlike androidx.sqlite's real
 * helper.
 */
public final class DatabaseOpenHelper implements DatabaseHandle {
    public DatabaseOpenHelper(Context context, String name, SupportSQLiteOpenHelper.Callback callback, boolean useNoBackupDirectory, boolean allowDataLossOnRecovery) {}

    @Override
    public String getDatabaseName() {
        return null;
    }

    @Override
    public void setWriteAheadLoggingEnabled(boolean enabled) {}

    @Override
    public SupportSQLiteDatabase getDatabase() {
        return null;
    }

    @Override
    public void close() {}
}
