// Stand-in for androidx.dynamicanimation's frame callback provider (TaskRunner kind 4).
package unnamed;

public class ChoreographerHolder {
    public Object choreographer;
}
