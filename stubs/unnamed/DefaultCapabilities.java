// Stand-in for WorkManager's list of the capabilities a NetworkRequest has by default
// (TypefaceCreator.buildNetworkRequest).
package unnamed;

import android.net.NetworkCapabilities;

public final class DefaultCapabilities {
    public static final int[] VALUES = {
            NetworkCapabilities.NET_CAPABILITY_NOT_RESTRICTED,
            NetworkCapabilities.NET_CAPABILITY_TRUSTED,
            NetworkCapabilities.NET_CAPABILITY_NOT_VPN
    };
}
