// Stand-in for Cronet's telemetry logger (TypefaceCreator.createCronetEngine); Cronet's
// implementation is not served here.
package unnamed;

public class TelemetryLogger {
}
