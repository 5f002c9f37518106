// Stand-in for datatransport's TransportContext with its AutoValue builder (TaggedDispatcher
// execute, ConfigEntry.schedule).
package unnamed;

public class TransportInfo {
    public static ContextualService builder() {
        return null;
    }
}
