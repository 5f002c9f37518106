// Stand-in for an unidentified library's flow state (AccessibilityShortcutHelper.buildFlow, never called).
package unnamed;

public final class ShortcutFlowState {
    public ShortcutFlowState(ShortcutRequestOwner owner, ShortcutResultCallback steps) {
    }
}
