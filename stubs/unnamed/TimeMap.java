// Stand-in for the start-time map of androidx.dynamicanimation's AnimationHandler (TaskRunner kind
// 4).
package unnamed;

import java.util.HashMap;

public class TimeMap extends HashMap {}
