// Stand-in for a merged lambda class under its shrunk name (InvalidationTrackerHolder).
package unnamed;

public final class ii {
    public ii(Object owner, byte kind) {}
}
