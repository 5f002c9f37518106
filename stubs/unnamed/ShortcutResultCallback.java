// Stand-in for an unidentified library's flow result type (AccessibilityShortcutHelper.buildFlow, never called).
package unnamed;

public interface ShortcutResultCallback {
}
