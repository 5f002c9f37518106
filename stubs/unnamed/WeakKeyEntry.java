// Stand-in for Guava's package-private MapMakerInternalMap.WeakKeyDummyValueEntry.
package unnamed;

import java.lang.ref.ReferenceQueue;
import java.lang.ref.WeakReference;

public class WeakKeyEntry extends WeakReference<Object> implements MapEntry {
    public final int hash;

    public WeakKeyEntry(ReferenceQueue<Object> queue, Object key, int hash) {
        super(key, queue);
        this.hash = hash;
    }
}
