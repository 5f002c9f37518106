// Stand-in for a shaded protobuf-lite message: StateMessage's options field.
package unnamed;

public final class StateOptions {
    public static StateOptions getDefaultInstance() {
        return null;
    }
}
