// Stand-in for a Google Mobile Ads SDK class under its shrunk name (TaskRunner default kind): a
// provider of the controller and a delay.
package ads_mobile_sdk;

import javax.inject.Provider;

public final class ax2 {
    public Provider a;
    public long e;
}
