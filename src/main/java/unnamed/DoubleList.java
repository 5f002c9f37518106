/*
 * Random-access list base over a double array; subclasses implement appending and removal.
 */
package unnamed;

import java.util.RandomAccess;

public abstract class DoubleList extends p0 implements RandomAccess {
    public double[] values;

    public abstract void appendValue(double value);

    public abstract void removeAt(int i);
}
