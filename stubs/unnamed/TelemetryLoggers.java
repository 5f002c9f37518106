// Stand-in for Cronet's telemetry logger factory (TypefaceCreator.createCronetEngine).
package unnamed;

import android.content.Context;

public final class TelemetryLoggers {
    public static TelemetryLogger create(Context context, boolean debug, boolean enabled) {
        return new TelemetryLogger();
    }
}
