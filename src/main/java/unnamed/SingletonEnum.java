/*
 * Enum with exactly one constant, VALUE, usable as a singleton.
 */
package unnamed;

public enum SingletonEnum {
    VALUE;

    SingletonEnum() { }
}
