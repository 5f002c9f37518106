// Stand-in for androidx.dynamicanimation's OnAnimationEndListener (TaskRunner kind 4).
package unnamed;

public interface EndListener {
    void onAnimationEnd(SpringAnimation animation, boolean canceled, float value, float velocity);
}
