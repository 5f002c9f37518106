// Stand-in for androidx.dynamicanimation's holder of the duration-scale listener (TaskRunner kind
// 4).
package unnamed;

public class DurationHolder {
    public Object listener;
}
