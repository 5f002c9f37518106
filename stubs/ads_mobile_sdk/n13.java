// Stand-in for a Google Mobile Ads SDK class under its shrunk name (the SDK is not served): the
// nineteen-argument constructor AdManagerBridge passes through.
package ads_mobile_sdk;

import android.content.Context;
import unnamed.EventCallback;
import unnamed.GlobalParams;
import unnamed.ListenerCallback;
import unnamed.OptionalConfig;

public class n13 {
    public Object b;

    public n13(Context context, EventCallback a, EventCallback b, ListenerCallback c, ListenerCallback d, ag0 e, v53 f, xo0 g, OptionalConfig h, fy3 i, ey0 j, xa3 k, String l, a83 m, kc1 n, boolean o, rf1 p, GlobalParams q, ao r) {}
}
