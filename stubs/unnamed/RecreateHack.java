// Stand-in for androidx.core's private ActivityRecreator (TaskRunner kind 0): its handler and the
// reflected members it looks up.
package unnamed;

import android.os.Handler;
import java.lang.reflect.Field;
import java.lang.reflect.Method;

public final class RecreateHack {
    public static Handler handler;
    public static Method invokeMethod;
    public static Method primaryHook;
    public static Method fallbackHook;
    public static Field instanceStates;
    public static Field activityStates;
}
