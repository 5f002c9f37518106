// Stand-in for the User Messaging Platform's ConsentDebugSettings.Builder, under the name the code
// gives it.
package unnamed;

import android.content.Context;

import java.util.ArrayList;
import java.util.List;

public final class ConsentDebugBuilder {

    public boolean enabled;

    public final List testDeviceIds = new ArrayList();

    public ConsentDebugBuilder(Context context, byte kind) {
    }

    public DebugSettings build() {
        return new DebugSettings(enabled, testDeviceIds);
    }
}
