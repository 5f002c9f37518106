/*
 * Abstract list that takes its size from computeCount and hands index access to getElement; size
 * and remove are final and route through these two.
 */
package unnamed;

import java.util.AbstractList;
import java.util.List;

public abstract class AbstractCountedList extends AbstractList implements List, MappedMarker {
    public AbstractCountedList() {}

    public abstract int computeCount();

    public abstract Object getElement(int position);

    @Override
    public final Object remove(int index) {
        return getElement(index);
    }

    @Override
    public final int size() {
        return computeCount();
    }

    public AbstractCountedList(int capacity) {}
}
