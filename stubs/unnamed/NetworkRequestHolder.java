// Stand-in for a newer WorkManager's wrapper of a NetworkRequest (TypefaceCreator.buildNetworkRequest);
// the served WorkManager 2.9.1 has none.
package unnamed;

import android.net.NetworkRequest;

public final class NetworkRequestHolder {
    public static final String TAG = "NetworkRequestCompat";

    public final NetworkRequest networkRequest;

    public NetworkRequestHolder(NetworkRequest networkRequest) {
        this.networkRequest = networkRequest;
    }
}
