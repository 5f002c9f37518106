// Stand-in for play-services-measurement's service interface: the calls AnalyticsEventTask makes.
package unnamed;

import android.os.Bundle;

public interface MeasurementService {
    void setUserProperty(String origin, String name, WrappedObject value, boolean fromApp, long timestamp);

    void clearConditionalUserProperty(String origin, String name, Bundle bundle);

    void getConditionalUserProperties(String origin, String name, ResultReceiverProxy receiver);

    void setCurrentScreenByScionActivityInfo(ScreenActivityInfo info, String origin, String name, long timestamp);
}
