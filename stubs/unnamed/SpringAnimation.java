// Stand-in for androidx.dynamicanimation's SpringAnimation with its private fields (TaskRunner kind
// 4).
package unnamed;

import java.util.ArrayList;

public class SpringAnimation {
    public long lastFrameTime;
    public float value;
    public float velocity;
    public boolean jumpRequested;
    public float pendingTarget;
    public SpringState spring;
    public float minValue;
    public float maxValue;
    public ArrayList<EndListener> endListeners;
    public boolean running;
    public boolean startValueSet;

    /**
     * Ignores its argument; the real setValue stores it.
     */
    public void setValue(float value) {}
}
