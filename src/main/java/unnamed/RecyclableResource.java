/*
 * Wraps another Glide Resource so that recycling can be put off while it is locked, and returns
 * the wrapper to a shared thread-safe pool once the wrapped resource is recycled. get, getSize and
 * getResourceClass forward to the wrapped resource. recycle and unlock are synchronized, so the
 * lock flag and the pending request change together.
 */
package unnamed;

import androidx.core.util.Pools;

import com.bumptech.glide.load.engine.Resource;
import com.bumptech.glide.util.pool.FactoryPools;
import com.bumptech.glide.util.pool.StateVerifier;

public final class RecyclableResource implements Resource, FactoryPools.Poolable {
    public static final Pools.Pool POOL;
    public Resource delegate;
    public boolean isLocked;
    public boolean pendingRecycle;
    public final StateVerifier stateVerifier;

    public RecyclableResource() {
        StateVerifier verifier = StateVerifier.newInstance();
        this.stateVerifier = verifier;
    }

    @Override
    public final synchronized void recycle() {
        StateVerifier stateVerifierVar = this.stateVerifier;
        stateVerifierVar.throwIfRecycled();
        // The request is recorded even while locked, so unlock can carry it out later.
        this.pendingRecycle = true;
        if (!this.isLocked) {
            // The field is cleared before the wrapped resource is recycled and the wrapper pooled,
            // so a pooled wrapper holds no resource.
            Resource resource = this.delegate;
            this.delegate = null;
            resource.recycle();
            POOL.release(this);
        }
    }

    @Override
    public final Object get() {
        return this.delegate.get();
    }

    @Override
    public final int getSize() {
        return this.delegate.getSize();
    }

    @Override
    public final Class getResourceClass() {
        return this.delegate.getResourceClass();
    }

    /** Releases the lock and recycles if a recycle was requested while locked. */
    public final synchronized void unlock() {
        StateVerifier verifier = this.stateVerifier;
        verifier.throwIfRecycled();
        // A second unlock throws; unlock is valid only while locked.
        if (!this.isLocked) {
            throw new IllegalStateException("Already unlocked");
        }
        this.isLocked = false;
        if (this.pendingRecycle) {
            this.recycle();
        }
    }

    @Override
    public final StateVerifier getVerifier() {
        return this.stateVerifier;
    }

    static {
        // One pool for every instance, made by FactoryPools.threadSafe with a size of 20.
        Pools.Pool pool = FactoryPools.threadSafe(20, new InstanceFactory((byte)23));
        POOL = pool;
    }
}
