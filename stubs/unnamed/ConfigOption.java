// Stand-in for a merged lambda class of datatransport (ProviderFactory).
package unnamed;

public final class ConfigOption {
    public ConfigOption(byte kind) {}
}
