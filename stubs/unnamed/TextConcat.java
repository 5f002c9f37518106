// Stand-in for R8's outlined string concatenation (AccessibilityShortcutHelper.createWorker).
package unnamed;

public final class TextConcat {
    public static String of(String... parts) {
        return String.join("", parts);
    }
}
