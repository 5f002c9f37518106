// Stand-in for Guava's package-private Closer.Suppressor (used by AccessibilityShortcutHelper.suppress).
package unnamed;

import java.io.Closeable;

public interface CloseSuppressor {
    void suppress(Closeable closeable, Throwable thrown, Throwable suppressed);
}
