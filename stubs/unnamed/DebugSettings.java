// Stand-in for the User Messaging Platform's ConsentDebugSettings, under the name the code gives it.
package unnamed;

import java.util.List;

public final class DebugSettings {

    public final boolean enabled;

    public final List testDeviceIds;

    DebugSettings(boolean enabled, List testDeviceIds) {
        this.enabled = enabled;
        this.testDeviceIds = testDeviceIds;
    }
}
