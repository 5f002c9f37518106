// Stand-in for play-services-measurement's copy of LruCache, with the fields
// AppConfigCacheLoader reads.
package unnamed;

public class KeyedCache {
    public Object lock;
    public Object store;

    public KeyedCache(int maxSize) {}

    public Object create(Object key) {
        return null;
    }
}
