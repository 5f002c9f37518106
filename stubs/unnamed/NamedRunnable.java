// Stand-in for a merged runnable class of unknown library (NamedThreadFactory).
package unnamed;

public final class NamedRunnable implements Runnable {
    public NamedRunnable(Runnable task, byte kind) {}

    @Override
    public void run() {}
}
