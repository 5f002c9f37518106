/*
 * Binder proxy that hands its IBinder, descriptor and variant byte straight to u33 and adds no
 * behaviour of its own.
 */
package unnamed;

import android.os.IBinder;

public final class RemoteServiceProxy extends u33 implements ak3 {

    public RemoteServiceProxy(IBinder binder, String descriptor, byte variant) {
        super(binder, descriptor, variant);
    }
}
