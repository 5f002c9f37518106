// Stand-in for OkHttp's immutableListOf (GeneralUtils.createTlsInfo).
package unnamed;

import java.util.List;

public final class ListUtils {
    public static List immutableListOf(Object[] elements) {
        return null;
    }
}
