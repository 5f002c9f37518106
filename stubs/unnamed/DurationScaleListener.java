// Stand-in for androidx.dynamicanimation's duration-scale listener (TaskRunner kind 4).
package unnamed;

import android.animation.ValueAnimator;

public class DurationScaleListener implements ValueAnimator.DurationScaleChangeListener {
    @Override
    public void onChanged(float scale) {}
}
