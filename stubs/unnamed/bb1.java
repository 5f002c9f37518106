// Stand-in for a merged lambda class under its shrunk name: Guava Suppliers that MemoizingSupplier
// and KindMarker create by kind.
package unnamed;

import com.google.common.base.Supplier;

public final class bb1 implements Supplier {
    public bb1(byte kind) {}

    @Override
    public Object get() {
        return null;
    }
}
