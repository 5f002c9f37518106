package unnamed;

import com.google.common.base.Supplier;

public final class MemoizingSupplier implements Supplier {
    public static final bb1 sentinel = new bb1((byte) 29);
    /**
     * The sentinel marks "already computed". value is written before the volatile delegate
     * changes, so an unlocked reader who sees the sentinel also sees value.
     */
    public volatile Supplier delegate;
    public Object value;

    @Override
    public final Object get() {
        Supplier resourceFetcher = this.delegate;
        bb1 sentinel2 = sentinel;
        if (resourceFetcher != sentinel2) {
            synchronized (this) {
                // Checked again under the lock, so delegate.get runs at most once. If it throws,
                // delegate is unchanged and the next call retries.
                if (this.delegate != sentinel2) {
                    Object obj = this.delegate.get();
                    this.value = obj;
                    this.delegate = sentinel2;
                    return obj;
                }
            }
        }
        return this.value;
    }

    @Override
    public final String toString() {
        Object obj = this.delegate;
        bb1 sentinel2 = sentinel;
        if (obj == sentinel2) {
            obj = "<supplier that returned " + this.value + ">";
        }
        return new StringBuilder("Suppliers.memoize(").append(obj).append(")").toString();
    }
}
