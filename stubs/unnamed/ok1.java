// Stand-in for a key/primitive registration entry under its shrunk name (KindMarker).
package unnamed;

public final class ok1 {
    public ok1(Class keyType, Class primitiveType, Object constructor) {}
}
