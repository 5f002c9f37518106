// Stand-in for a marker interface of AbstractCountedList (library of unknown origin).
package unnamed;

public interface MappedMarker {}
