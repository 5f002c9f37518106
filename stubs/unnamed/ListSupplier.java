// Stand-in for a merged lambda class returning a list (GeneralUtils.createTlsInfo).
package unnamed;

import java.util.List;

public final class ListSupplier {
    public ListSupplier(List list, byte kind) {}
}
