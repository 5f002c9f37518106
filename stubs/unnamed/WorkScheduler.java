// Stand-in for OkHttp's internal TaskRunner with its logger (GeneralUtils.logDebugLine).
package unnamed;

import java.util.logging.Logger;

public final class WorkScheduler {
    public static final Logger logger = Logger.getLogger(WorkScheduler.class.getName());
}
