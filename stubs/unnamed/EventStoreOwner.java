// Stand-in for datatransport's owner of its SQLite event store (TaggedDispatcher.execute).
package unnamed;

public class EventStoreOwner {
    public Object eventStore;
}
