// Stand-in for an unidentified library's flow step (AccessibilityShortcutHelper.buildFlow, never called).
package unnamed;

public final class FlowStep {
    public FlowStep(DefaultFlowTask task, Object argument, int kind) {
    }
}
