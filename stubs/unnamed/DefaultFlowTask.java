// Stand-in for an unidentified library's default flow task (AccessibilityShortcutHelper.buildFlow, never called).
package unnamed;

public final class DefaultFlowTask {
    public static final DefaultFlowTask instance = new DefaultFlowTask();
}
