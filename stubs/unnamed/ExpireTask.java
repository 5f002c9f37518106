// Stand-in for a merged runnable of the Google Mobile Ads SDK (TaskRunner default kind).
package unnamed;

public final class ExpireTask implements Runnable {
    public ExpireTask(Object controller, byte kind) {}

    @Override
    public void run() {}
}
