// Stand-in for play-services-measurement's API task base (AnalyticsEventTask); measurement is not
// served.
package unnamed;

public abstract class SdkTask {
    public long timestamp;

    public SdkTask(MeasurementSdk sdk, boolean fromApi) {}

    public abstract void execute();

    public void onCancel() {}
}
