// Stand-in for an unidentified library's flow callback type (AccessibilityShortcutHelper.buildFlow, never called).
package unnamed;

public interface ShortcutCallback {
}
