// Stand-in for Gson's ObjectConstructor under its shrunk name (TaggedDispatcher.construct).
package unnamed;

public interface d62 {
    Object construct();
}
