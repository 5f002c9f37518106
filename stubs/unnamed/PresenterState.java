// Stand-in for a shaded protobuf-lite message seen by its builder (SeekBarPresenter).
package unnamed;

public interface PresenterState {}
