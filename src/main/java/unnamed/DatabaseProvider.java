/*
 * Lazily creates one SQLiteOpenHelper for the whole process and hands it out from the shared
 * instance. The helper is created on the first call and reused afterwards. T_SWITCH is created the
 * first time the database file is opened, at schema version 1.
 */
package unnamed;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

/**
 * The app's database, holding table T_SWITCH; its columns are read by position, in this order.
 */
public final class DatabaseProvider {
    public static final DatabaseProvider instance = new DatabaseProvider();

    public SQLiteOpenHelper helper;

    /**
     * Synchronized so that two threads calling at once cannot each create a helper. Only the first
     * caller's context is used; later contexts are ignored.
     */
    public synchronized SQLiteOpenHelper open(Context context) {
        if (helper == null) {
            // Using the application context keeps the long-lived static helper from holding on to
            // an activity.
            helper = new SQLiteOpenHelper(context.getApplicationContext(), "accessibility_shortcut.db", null, 1) {
                @Override
                public void onCreate(SQLiteDatabase db) {
                    // SQLiteOpenHelper runs onCreate only when the database file does not exist
                    // yet. Existing installs therefore keep the table they already have.
                    db.execSQL("CREATE TABLE T_SWITCH ("
                            + "recno INTEGER PRIMARY KEY AUTOINCREMENT, "
                            + "package_name TEXT NOT NULL DEFAULT '', "
                            + "activity_name TEXT NOT NULL DEFAULT '', "
                            + "target_switch TEXT NOT NULL DEFAULT '', "
                            + "shortcut_name TEXT NOT NULL DEFAULT '', "
                            + "integration_id TEXT NOT NULL DEFAULT '', "
                            + "lock_screen INTEGER NOT NULL DEFAULT 0)");
                }

                @Override
                public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
                }
            };
        }
        return helper;
    }
}
