/*
 * A final subclass that forwards its constructor arguments, unchanged and in the same order, to
 * the superclass constructor. It adds no state or behaviour of its own.
 */
package unnamed;

import android.content.Context;

public final class AdManagerBridge extends ads_mobile_sdk.n13 {
    public AdManagerBridge(Context context, EventCallback appEventListener, EventCallback cmpEventListener, ListenerCallback inclusionListener, ListenerCallback runtimePermissionRequestListener, ads_mobile_sdk.ag0 request, ads_mobile_sdk.v53 videoOptions, ads_mobile_sdk.xo0 unsafeRequest, OptionalConfig obj, ads_mobile_sdk.fy3 displayParams, ads_mobile_sdk.ey0 browserParams, ads_mobile_sdk.xa3 measureParams, String linarItemNames, ads_mobile_sdk.a83 directoryDumpParams, ads_mobile_sdk.kc1 fatParams, boolean cldrDumpParams, ads_mobile_sdk.rf1 durationDumpParams, GlobalParams globalDumpParams, ads_mobile_sdk.ao darerSystem) {
        // Keep this order matched to the superclass. The two EventCallback parameters sit side by
        // side, as do the two ListenerCallback ones, so a swap would still compile.
        super(context, appEventListener, cmpEventListener, inclusionListener, runtimePermissionRequestListener, request, videoOptions, unsafeRequest, obj, displayParams, browserParams, measureParams, linarItemNames, directoryDumpParams, fatParams, cldrDumpParams, durationDumpParams, globalDumpParams, darerSystem);
    }
}
