// Stand-in for the value type of ValueTransformer (library-internal).
package unnamed;

public interface TransformTarget {
}
