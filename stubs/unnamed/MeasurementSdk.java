// Stand-in for play-services-measurement's SDK holder: its bound service (AnalyticsEventTask).
package unnamed;

public class MeasurementSdk {
    public MeasurementService service;
}
