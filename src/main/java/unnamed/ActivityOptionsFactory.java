/*
 * Returns ActivityOptions.makeBasic, the default options for launching an activity.
 */
package unnamed;

import android.app.ActivityOptions;

public abstract class ActivityOptionsFactory {
    public static ActivityOptions makeBasicOptions() {
        return ActivityOptions.makeBasic();
    }
}
