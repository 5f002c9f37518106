// Stand-in for play-services-measurement's result receiver (AnalyticsEventTask).
package unnamed;

import android.os.Bundle;

public interface ResultReceiverProxy {
    void send(Bundle result);
}
