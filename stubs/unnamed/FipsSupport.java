// Stand-in for Tink's TinkFipsUtil with its logger (MiscUtils.checkFips).
package unnamed;

import java.util.logging.Logger;

public final class FipsSupport {
    public static final Logger logger = Logger.getLogger(FipsSupport.class.getName());

    public static boolean isFipsOnly() {
        return false;
    }
}
