// Stand-in for datatransport's SQLiteEventStore, whose getDb() is package-private
// (TaggedDispatcher.execute).
package unnamed;

import android.database.sqlite.SQLiteDatabase;
import com.google.android.datatransport.runtime.time.Clock;

public class SqlEventStore {
    public Clock clock;

    public SQLiteDatabase getDatabase() {
        return null;
    }
}
