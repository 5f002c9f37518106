// Stand-in for the shaded protobuf-lite builder of Item.
package unnamed;

public class ItemBuilder {
    public final Object build() {
        return null;
    }
}
