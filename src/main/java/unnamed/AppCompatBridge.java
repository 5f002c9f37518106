package unnamed;

/**
 * Adds no members; it behaves exactly as DeveloperNews under a separate type.
 */
public final class AppCompatBridge extends DeveloperNews {}
