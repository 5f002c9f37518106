// Stand-in for a merged lambda class under its shrunk name (KindMarker).
package unnamed;

public final class lo0 {
    public lo0(byte kind) {}
}
