// Stand-in for Guava's package-private MapMakerInternalMap.WeakKeyDummyValueSegment.
package unnamed;

import java.lang.ref.ReferenceQueue;

public class WeakKeySegment extends MapSegment {
    public final ReferenceQueue<Object> keyReferenceQueue = new ReferenceQueue<>();

    /**
     * Ignores map and capacity, unlike Guava.
     */
    public WeakKeySegment(InternalMap map, int initialCapacity) {
    }
}
