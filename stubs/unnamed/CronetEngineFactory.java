// Stand-in for Cronet's engine factory (GeneralUtils.createCronetEngine).
package unnamed;

import android.content.Context;

public final class CronetEngineFactory {
    public static NetworkEngine create(Context context, boolean fromProvider, boolean enableTelemetry) {
        return null;
    }
}
