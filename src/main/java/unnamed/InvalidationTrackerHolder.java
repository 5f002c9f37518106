/*
 * Builds a cb2 tracker for a WorkDatabase_Impl and offers a suspending refresh that calls it only
 * while the database is open. The constructor passes the tracker the table maps, the table names
 * and a yw0 callback naming notifyInvalidatedObservers(Set) on this class. It then sets up the
 * observer map, a reentrant lock and two nw helpers bound to this holder. Last, it stores an ii
 * bound to this holder in the tracker's k field.
 */
package unnamed;

import androidx.room.RoomDatabase;
import androidx.work.impl.WorkDatabase_Impl;

import java.util.Collections;
import java.util.IdentityHashMap;
import java.util.LinkedHashMap;
import java.util.concurrent.locks.ReentrantLock;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.IntrinsicsKt;

public final class InvalidationTrackerHolder {
    public final WorkDatabase_Impl refreshIfOpen;
    public final cb2 invalidationTracker;
    public final LinkedHashMap observers;
    public final ReentrantLock lock;
    public final nw closeLock;
    public final nw refreshLock;
    public final Object monitor;

    public InvalidationTrackerHolder(WorkDatabase_Impl db, LinkedHashMap shadowTablesMap, LinkedHashMap viewTables, String... tableNames) {
        this.refreshIfOpen = db;

        // The yw0 arguments name notifyInvalidatedObservers with its JVM signature, taking one Set
        // and returning void.
        this.invalidationTracker = new cb2(
                db,
                shadowTablesMap,
                viewTables,
                tableNames,
                new yw0(
                        1,
                        this,
                        InvalidationTrackerHolder.class,
                        "notifyInvalidatedObservers",
                        "notifyInvalidatedObservers(Ljava/util/Set;)V",
                        0,
                        (byte) 0));
        this.observers = new LinkedHashMap<>();
        this.lock = new ReentrantLock();
        this.closeLock = new nw(this, (byte) 3);
        this.refreshLock = new nw(this, (byte) 4);
        Collections.newSetFromMap(new IdentityHashMap()).getClass();
        this.monitor = new Object();

        final cb2 tracker = invalidationTracker;
        // This is assigned only after every field above has been set, so the ii that receives this
        // holder sees them initialized.
        tracker.k = new ii(this, (byte) 5);
    }

    public final Object refresh(Continuation continuation) {
        RoomDatabase db = refreshIfOpen;
        // When the database is closed, the tracker is never called and the result is Unit.
        if (db.isOpen()) {
            Object result = invalidationTracker.f(continuation);
            // The suspension marker must be returned as is so that this call suspends. Any other
            // result from f is dropped in favor of Unit.
            if (result == IntrinsicsKt.getCOROUTINE_SUSPENDED()) return result;
        }
        return Unit.INSTANCE;
    }
}
