package unnamed;

public final class ViewPresenter extends BasePresenter {

    public ViewPresenter(MessageWithUnknownFields data) {
        super(data);
    }
}
