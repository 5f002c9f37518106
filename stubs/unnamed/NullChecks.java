// Stand-in for Dagger's Preconditions (ProviderFactory).
package unnamed;

public final class NullChecks {
    public static void reportNull(String message) {}
}
