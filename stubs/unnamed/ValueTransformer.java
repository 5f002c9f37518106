// Stand-in for a library's package-private identity transformation (used by AccessibilityShortcutHelper.transform).
package unnamed;

public interface ValueTransformer {
    TransformTarget transform(TransformTarget value, TransformInput input);
}
