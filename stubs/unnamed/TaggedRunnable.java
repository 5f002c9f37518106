// Stand-in for a merged main-thread runnable of the ads SDK/UMP (TaggedDispatcher.postResult).
package unnamed;

public final class TaggedRunnable implements Runnable {
    public TaggedRunnable(Object owner, LoadOutcome outcome, byte kind) {}

    @Override
    public void run() {}
}
