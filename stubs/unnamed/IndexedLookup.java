// Stand-in for an indexed lookup of unknown library (CallbackDispatcher kind 8).
package unnamed;

public interface IndexedLookup {
    Object lookup(Integer index);
}
