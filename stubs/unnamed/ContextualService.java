// Stand-in for datatransport's TransportContext builder with its fields (TaggedDispatcher.execute).
package unnamed;

public class ContextualService {
    public Object priority;
    public byte[] extras;

    public void setBackendName(String name) {}

    public Object build() {
        return null;
    }
}
