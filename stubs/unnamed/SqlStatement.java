// Stand-in for androidx.sqlite's driver SQLiteStatement (sqlite 2.5+, not served): the calls
// SqliteConnection and CallbackAction make.
package unnamed;

public class SqlStatement {
    public void bindLong(int index, long value) {}

    public void bindText(int index, String value) {}

    public void bindBlob(int index, byte[] value) {}

    public boolean step() {
        return false;
    }

    public void close() {}
}
