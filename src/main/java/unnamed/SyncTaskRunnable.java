/*
 * Runnable with behaviour chosen by kind. Kinds 0 and 1 compute a value through the task's tz3
 * root and store it in the shared AtomicReference while holding its monitor. They then call notify
 * even when the computation throws. Any other kind runs run0, which passes the reference to a zn
 * queued on a session. A thread waiting for kinds 0 or 1 must wait on that same reference, because
 * notify wakes only threads waiting on that monitor.
 */
package unnamed;

import java.util.Objects;
import java.util.concurrent.atomic.AtomicReference;

public final class SyncTaskRunnable implements Runnable {
    public final byte kind;
    public final AtomicReference result;
    public final r54 task;

    /**
     * Takes the session from o(), calls F and U on it, then queues a zn that carries the
     * reference, the token and the client kind; this method neither sets nor notifies the
     * reference.
     */
    private void run0() {
        r74 session = ((tz3) this.task.a).o();
        r84 clientKind = r84.b(dx3.SGTM_CLIENT);
        AtomicReference atomicReference = this.result;
        session.F();
        session.U();
        cf4 token = session.n0(false);
        session.l0(new zn(session, atomicReference, token, clientKind, (byte) 7, false));
    }

    @Override
    public final void run() {
        switch (this.kind) {
            case 0:
                AtomicReference atomicReference = this.result;
                // Setting and notifying under the same lock means a thread woken by notify sees
                // the new value.
                synchronized (atomicReference) {
                    try {
                        tz3 appMeasurementRoot = (tz3) this.task.a;
                        atomicReference.set(appMeasurementRoot.d.c0(appMeasurementRoot.q().a0(), mv3.m0));
                        return;
                    } finally {
                        this.result.notify();
                    }
                }
            case 1:
                AtomicReference atomicReference2 = this.result;
                synchronized (atomicReference2) {
                    try {
                        tz3 appMeasurementRoot2 = (tz3) this.task.a;
                        // Same as kind 0, but it calls f0 with mv3.o0 instead of c0 with mv3.m0.
                        atomicReference2.set(appMeasurementRoot2.d.f0(appMeasurementRoot2.q().a0(), mv3.o0));
                        return;
                    } finally {
                        this.result.notify();
                    }
                }
            default:
                run0();
                return;
        }
    }

    public SyncTaskRunnable(r54 task, AtomicReference atomicReference, byte kind) {
        this.kind = kind;
        // Every kind except 2 rejects a null task here with NullPointerException, while kind 2
        // stores the task as given.
        switch (this.kind) {
            case 2:
                this.task = task;
                this.result = atomicReference;
                break;
            case 1:
                this.result = atomicReference;
                Objects.requireNonNull(task);
                this.task = task;
                break;
            default:
                this.result = atomicReference;
                Objects.requireNonNull(task);
                this.task = task;
                break;
        }
    }
}
