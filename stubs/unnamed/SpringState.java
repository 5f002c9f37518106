// Stand-in for androidx.dynamicanimation's private spring state: it holds both the SpringForce
// fields and the MassState position/velocity TaskRunner kind 4 reads.
package unnamed;

public class SpringState {
    public float position;
    public float velocity;
    public double finalPosition;
    public double velocityThreshold;
    public double valueThreshold;

    public SpringState computeState(double value, double velocity, long deltaMillis) {
        return null;
    }
}
