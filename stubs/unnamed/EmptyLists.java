// Stand-in for Kotlin's internal EmptyList (GeneralUtils.createTlsInfo).
package unnamed;

import java.util.Collections;
import java.util.List;

public final class EmptyLists {
    public static final List EMPTY = Collections.EMPTY_LIST;
}
