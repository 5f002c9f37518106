// Stand-in for Gson's UnsafeAllocator (TaggedDispatcher.construct).
package unnamed;

public abstract class InstanceAllocator {
    public static InstanceAllocator instance;

    public abstract Object allocate(Class type) throws Exception;
}
