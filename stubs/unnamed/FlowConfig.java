// Stand-in for a library's merged-lambda/lock object of one byte kind (AccessibilityShortcutHelper.buildFlow, AppConfigCacheLoader).
package unnamed;

public final class FlowConfig {
    public FlowConfig(int kind) {
    }
}
