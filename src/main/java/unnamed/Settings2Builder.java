package unnamed;

public final class Settings2Builder extends GeneratedBuilder {
    /**
     * Only ensureMutable runs: Settings2 has no setValue, so the write of value is left out.
     */
    public final void setValue(int value) {
        ensureMutable();
    }

    public Settings2Builder(MessageLite message) {
        super(message);
    }
}
