// Stand-in for a shaded protobuf-lite AbstractProtobufList under its shrunk name (DoubleList).
package unnamed;

import java.util.AbstractList;

public abstract class p0 extends AbstractList {}
