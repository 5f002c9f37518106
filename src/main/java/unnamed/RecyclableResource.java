package unnamed;

public final class RecyclableResource implements CachedResource, PoolItem {
    public static final TypeSelector POOL;
    public CachedResource delegate;
    public boolean isLocked;
    public boolean pendingRecycle;
    public final StateChecker stateVerifier;

    public RecyclableResource() {
        StateChecker verifier = new StateChecker();
        this.stateVerifier = verifier;
    }

    @Override
    public final synchronized void recycle() {
        StateChecker stateVerifierVar = this.stateVerifier;
        stateVerifierVar.verify();
        this.pendingRecycle = true;
        if (!this.isLocked) {
            CachedResource resource = this.delegate;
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
        StateChecker verifier = this.stateVerifier;
        verifier.verify();
        if (!this.isLocked) {
            throw new IllegalStateException("Already unlocked");
        }
        this.isLocked = false;
        if (this.pendingRecycle) {
            this.recycle();
        }
    }

    @Override
    public final StateChecker getStateVerifier() {
        return this.stateVerifier;
    }

    static {
        TypeSelector pool = PoolFactory.create(20, new InstanceFactory((byte)23));
        POOL = pool;
    }
}
