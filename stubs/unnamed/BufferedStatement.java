// Stand-in for Room's buffered statement with its binding arrays (SqliteConnection).
package unnamed;

public final class BufferedStatement extends SqlStatement {
    public int[] bindingTypes;
    public long[] longBindings;
    public double[] doubleBindings;
    public String[] stringBindings;
    public byte[][] blobBindings;

    public BufferedStatement(NativeConnection connection, String sql) {}
}
