// Stand-in for a merged lambda class under its shrunk name (InvalidationTrackerHolder's locks).
package unnamed;

public final class nw {
    public nw(Object owner, byte kind) {}
}
