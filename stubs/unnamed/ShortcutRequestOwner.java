// Stand-in for an unidentified library's flow owner type (AccessibilityShortcutHelper.buildFlow, never called).
package unnamed;

public interface ShortcutRequestOwner {
}
