// Stand-in for firebase-common's delegating scheduler under its shrunk name
// (DelegatingScheduledFuture).
package unnamed;

import java.util.concurrent.ScheduledFuture;

public interface c40 {
    ScheduledFuture a(cp0 callback);
}
