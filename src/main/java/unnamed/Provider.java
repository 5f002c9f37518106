/*
 * Declares a single get method that returns an untyped object.
 */
package unnamed;

public interface Provider {
    Object get();
}
