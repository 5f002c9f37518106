// Stand-in for androidx.sqlite's driver SQLiteConnection (SqliteConnection).
package unnamed;

public class NativeConnection {
    public void close() {}
}
