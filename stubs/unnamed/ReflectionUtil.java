// Stand-in for Gson's ReflectionHelper (TaggedDispatcher.construct).
package unnamed;

import java.lang.reflect.Constructor;

public final class ReflectionUtil {
    public static ReflectionSupport support;

    public static String describeConstructor(Constructor constructor) {
        return null;
    }
}
