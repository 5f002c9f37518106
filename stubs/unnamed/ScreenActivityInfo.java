// Stand-in for play-services-measurement's screen description (AnalyticsEventTask).
package unnamed;

public class ScreenActivityInfo {}
