// Stand-in for a shaded protobuf-lite GeneratedMessageLite.Builder: what SeekBarPresenter and
// ViewPresenter extend.
package unnamed;

public abstract class BasePresenter {
    public PresenterState instance;

    public BasePresenter(PresenterState instance) {
        this.instance = instance;
    }

    public final void ensureMutable() {}
}
