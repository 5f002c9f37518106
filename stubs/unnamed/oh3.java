// Stand-in for Kotlin's internal intercepted() under its shrunk name (ContinuationHolder).
package unnamed;

import kotlin.coroutines.Continuation;

public final class oh3 {
    public static Object p(Continuation continuation) {
        return null;
    }
}
