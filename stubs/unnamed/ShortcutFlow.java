// Stand-in for an unidentified library's flow (AccessibilityShortcutHelper.buildFlow, never called).
package unnamed;

import java.util.List;

public final class ShortcutFlow {
    public ShortcutFlow(ShortcutFlowState state, List<FlowStep> steps, FlowConfig config, ShortcutCallback callback) {
    }
}
