// Stand-in for play-services' AIDL BaseProxy under its shrunk name (RemoteServiceProxy).
package unnamed;

import android.os.IBinder;

public class u33 {
    public u33(IBinder remote, String descriptor, byte kind) {}
}
