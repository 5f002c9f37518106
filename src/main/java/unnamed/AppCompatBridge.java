package unnamed;

/**
 * Adds no members; it behaves exactly as BaseWrapper under a separate type.
 */
public final class AppCompatBridge extends BaseWrapper {}
