// Stand-in for Guava's package-private MapMakerInternalMap.WeakKeyDummyValueEntry.LinkedWeakKeyDummyValueEntry.
package unnamed;

import java.lang.ref.ReferenceQueue;

/**
 * Drops next; Guava's entry keeps it.
 */
public class LinkedWeakKeyEntry extends WeakKeyEntry {
    public LinkedWeakKeyEntry(ReferenceQueue<Object> queue, Object key, int hash, WeakKeyEntry next) {
        super(queue, key, hash);
    }
}
