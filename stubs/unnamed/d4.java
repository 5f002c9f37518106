// Stand-in for a merged lambda class under its shrunk name (KindMarker).
package unnamed;

public final class d4 {
    public d4(byte kind) {}
}
