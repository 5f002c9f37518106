// Stand-in for androidx.sqlite's changes() helper (CallbackAction kind 7).
package unnamed;

public final class SqlUtils {
    public static int getChangedRowCount(Object connection) {
        return 0;
    }
}
