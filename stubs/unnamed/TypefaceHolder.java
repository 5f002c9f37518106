// Stand-in for androidx.core's TypefaceCompat holder of its implementation (TaskRunner kind 12).
package unnamed;

public final class TypefaceHolder {
    public static TypefaceCreator compat;
}
