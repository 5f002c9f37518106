/*
 * Holds five shared m7 marker objects, each created once when the class is first initialized.
 */
package unnamed;

public abstract class CoroutineMarkers {
    public static final m7 stateReg;
    public static final m7 stateCompleted;
    public static final m7 stateCancelled;
    public static final m7 noResult;
    public static final m7 paramClause0;

    static {
        // All five are built with the same byte argument 5, and only their label strings differ.
        stateReg = new m7("STATE_REG", (byte) 5);
        stateCompleted = new m7("STATE_COMPLETED", (byte) 5);
        stateCancelled = new m7("STATE_CANCELLED", (byte) 5);
        noResult = new m7("NO_RESULT", (byte) 5);
        paramClause0 = new m7("PARAM_CLAUSE_0", (byte) 5);
    }
}
