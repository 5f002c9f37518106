// Stand-in for a shaded protobuf-lite MessageLiteOrBuilder under its shrunk name.
package unnamed;

public interface ua1 {
    rn0 a();
}
