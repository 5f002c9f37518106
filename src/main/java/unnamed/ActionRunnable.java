/*
 * Runnable whose run, for every kind value, only reads the owner's callback field and calls
 * getClass on it, which throws NullPointerException when callback is null. The kind is fixed by
 * the constructor used: the first two take it as an argument, while the others set 4, 5 or 7.
 */
package unnamed;

import android.net.Uri;
import android.os.Bundle;

public final class ActionRunnable implements Runnable {
    /**
     * Picks the switch branch in run; every branch, the default included, does the same thing.
     */
    public final byte kind;
    /**
     * Holds the callback that run null-checks.
     */
    public final ActionOwner owner;

    public ActionRunnable(ActionOwner owner, String mode, Bundle bundle, byte kind) {
        this.kind = kind;
        this.owner = owner;
    }

    public ActionRunnable(ActionOwner owner, Bundle bundle, byte kind) {
        this.kind = kind;
        this.owner = owner;
    }

    public ActionRunnable(ActionOwner owner, int requestCode, Uri data, boolean mayInterruptIfRunning, Bundle bundle) {
        this.kind = 4;
        this.owner = owner;
    }

    public ActionRunnable(ActionOwner owner, int requestCode, int resultCode, Bundle bundle) {
        this.kind = 5;
        this.owner = owner;
    }

    public ActionRunnable(ActionOwner owner, int requestCode, int resultCode, int windowId, int newFies, int oldFies, Bundle bundle) {
        this.kind = 7;
        this.owner = owner;
    }

    @Override
    public final void run() {
        // getClass acts only as a null check on callback; no branch does anything else.
        switch (this.kind) {
            case 0:
                this.owner.callback.getClass();
                return;
            case 1:
                this.owner.callback.getClass();
                return;
            case 2:
                this.owner.callback.getClass();
                return;
            case 3:
                this.owner.callback.getClass();
                return;
            case 4:
                this.owner.callback.getClass();
                return;
            case 5:
                this.owner.callback.getClass();
                return;
            case 6:
                this.owner.callback.getClass();
                return;
            case 7:
                this.owner.callback.getClass();
                return;
            default:
                this.owner.callback.getClass();
                return;
        }
    }
}
