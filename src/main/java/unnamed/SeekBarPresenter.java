package unnamed;

public final class SeekBarPresenter extends BasePresenter {
    /**
     * Only ensureMutable runs: Settings2 has no setValue, so the write of i is left out.
     */
    public final void updateProgress(int i) {
        ensureMutable();
    }

    public SeekBarPresenter(PresenterState state) {
        super(state);
    }
}
