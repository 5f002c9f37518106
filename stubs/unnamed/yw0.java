// Stand-in for a Kotlin function reference class under its shrunk name (InvalidationTrackerHolder).
package unnamed;

public final class yw0 {
    public yw0(int arity, Object receiver, Class owner, String name, String signature, int flags, byte kind) {}
}
