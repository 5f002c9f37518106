// Stand-in for Room's direct statement (SqliteConnection).
package unnamed;

public final class DirectStatement extends SqlStatement {
    public DirectStatement(NativeConnection connection, String sql) {}
}
