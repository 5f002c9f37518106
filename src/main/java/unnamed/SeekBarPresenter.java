package unnamed;

public final class SeekBarPresenter extends BasePresenter {
    /**
     * Writes i after the ensureMutable call; no range check happens here.
     */
    public final void updateProgress(int i) {
        ensureMutable();
        ((Settings2) this.instance).setValue(i);
    }

    public SeekBarPresenter(PresenterState state) {
        super(state);
    }
}
