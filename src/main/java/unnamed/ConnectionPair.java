/*
 * Immutable holder tying one primary endpoint to one secondary endpoint, both fixed at
 * construction.
 */
package unnamed;

public final class ConnectionPair {
    public final PrimaryEndpoint primary;
    public final SecondaryEndpoint secondary;

    public ConnectionPair(PrimaryEndpoint primary, SecondaryEndpoint secondary) { this.primary = primary; this.secondary = secondary; }
}
