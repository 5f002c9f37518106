// Stand-in for datatransport's PriorityMapping (TaggedDispatcher.execute).
package unnamed;

public final class PriorityMapping {
    public static Object fromValue(int value) {
        return null;
    }
}
