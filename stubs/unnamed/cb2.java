// Stand-in for Room's trigger-based invalidation tracker under its shrunk name
// (InvalidationTrackerHolder).
package unnamed;

import java.util.LinkedHashMap;
import kotlin.coroutines.Continuation;

public final class cb2 {
    public Object k;

    public cb2(Object database, LinkedHashMap shadowTables, LinkedHashMap viewTables, String[] tableNames, Object onInvalidated) {}

    public final Object f(Continuation continuation) {
        return null;
    }
}
