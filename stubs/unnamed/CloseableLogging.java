// Stand-in for Guava's package-private Closeables logger (used by AccessibilityShortcutHelper.suppress).
package unnamed;

import java.util.logging.Logger;

public final class CloseableLogging {
    public static final Logger logger = Logger.getLogger(CloseableLogging.class.getName());
}
