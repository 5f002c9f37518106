// Stand-in for the input type of ValueTransformer (library-internal).
package unnamed;

public interface TransformInput {
}
