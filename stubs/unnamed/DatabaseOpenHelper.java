// Stand-in for androidx.sqlite's FrameworkSQLiteOpenHelper as WorkManager creates it
// (TaggedDispatcher.createOpenHelper).
package unnamed;

import android.content.Context;

import androidx.sqlite.db.SupportSQLiteDatabase;

public final class DatabaseOpenHelper implements DatabaseHandle {
    public DatabaseOpenHelper(Context context, String name, OpenHelperCallback callback, boolean useNoBackupDirectory, boolean allowDataLossOnRecovery) {}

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
