// Stand-in for the User Messaging Platform's ConsentInformation, under the name the code gives it
// (UMP is not served here). No consent form is required and ads may be requested; privacy options
// are not required (status 3 would be REQUIRED).
package unnamed;

import java.util.Queue;
import java.util.concurrent.ConcurrentLinkedQueue;
import java.util.concurrent.atomic.AtomicReference;

public final class ConsentStore {

    public static final class Metrics {
        public final AtomicReference<Queue<Long>> requestTimes = new AtomicReference<>(new ConcurrentLinkedQueue<>());
    }

    public final Object lock = new Object();

    public boolean requestPending;

    public ConsentRequestParams requestParameters;

    public final Metrics metrics = new Metrics();

    public final ConsentRequestRunner requestRunner = new ConsentRequestRunner();

    public boolean canRequestAds() {
        return true;
    }

    public int privacyOptionsStatus() {
        return 2;
    }

    public int getPrivacyStatus() {
        return privacyOptionsStatus();
    }
}
