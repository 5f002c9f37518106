/*
 * Wraps a NativeConnection, compiles SQL text into statement objects and closes the native
 * connection when closed. compileStatement picks either a BufferedStatement with empty binding
 * arrays or a DirectStatement, based on the first three characters of the trimmed SQL.
 */
package unnamed;

import java.io.IOException;
import java.util.Locale;

import kotlin.text.StringsKt;

public final class SqliteConnection implements AutoCloseable {
    public final NativeConnection connection;

    @Override
    public final void close() throws IOException {
        this.connection.close();
    }

    public final SqlStatement prepareStatement(String sql) { return compileStatement(sql); }
    public final SqlStatement compileStatement(String sql) {
        sql.getClass();
        NativeConnection conn = this.connection;
        // Trimming affects only the prefix check; both statement types receive the untrimmed sql.
        String query = StringsKt.trim(sql).toString();
        // Statements starting with one of the listed keywords get a buffered statement
        boolean useBuffered = false;
        // SQL shorter than three characters after trimming always gets a DirectStatement.
        if (query.length() >= 3) {
            String prefix = query.substring(0, 3).toUpperCase(Locale.ROOT);
            useBuffered = prefix.equals("") || prefix.equals("") || prefix.equals("");
        }
        if (useBuffered) {
            BufferedStatement stmt = new BufferedStatement(conn, sql);
            // Every binding array starts empty.
            stmt.bindingTypes = new int[0];
            stmt.longBindings = new long[0];
            stmt.doubleBindings = new double[0];
            stmt.stringBindings = new String[0];
            stmt.blobBindings = new byte[0][];
            return stmt;
        } else {
            return new DirectStatement(conn, sql);
        }
    }


    public SqliteConnection(NativeConnection connection) {
        this.connection = connection;
    }
}
