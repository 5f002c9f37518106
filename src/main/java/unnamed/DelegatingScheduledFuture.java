/*
 * Pairs this future with a ScheduledFuture that the factory creates from a cp0 wrapping this
 * object; compareTo and getDelay answer from that delegate.
 */
package unnamed;

import java.util.concurrent.Delayed;
import java.util.concurrent.Future;
import java.util.concurrent.ScheduledFuture;
import java.util.concurrent.TimeUnit;

public final class DelegatingScheduledFuture extends x0 implements ScheduledFuture {
    public final ScheduledFuture delegate;

    public DelegatingScheduledFuture(c40 futureFactory) {
        this.delegate = futureFactory.a(new cp0(this));
    }

    @Override
    public final int compareTo(Object obj) {
        return this.delegate.compareTo(((Delayed) obj));
    }

    // Passes this future's cancellation on to the scheduled delegate.
    @Override
    public final void d() {
        Future future = this.delegate;
        Object obj = this.a;
        // Passed to cancel as mayInterruptIfRunning: true only when a holds an r0 whose a field is
        // true, false for any other state.
        boolean cancelled = obj instanceof r0 && ((r0) obj).a;
        future.cancel(cancelled);
    }

    @Override
    public final long getDelay(TimeUnit timeUnit) {
        return this.delegate.getDelay(timeUnit);
    }
}
