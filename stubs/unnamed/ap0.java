// Stand-in for a provider interface under its shrunk name (TaggedDispatcher.get).
package unnamed;

public interface ap0 {
    Object get();
}
