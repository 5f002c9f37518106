// Stand-in for protobuf-lite's growable list that can be made immutable (TypefaceCreator.markDone,
// createBuffer).
package unnamed;

public final class FreezableList {
    public static final FreezableList EMPTY = new FreezableList(0);

    public boolean frozen;
    public int size;

    public FreezableList(int capacity) {
    }

    public void ensureMutable() {
        if (frozen) {
            throw new UnsupportedOperationException();
        }
    }
}
