package unnamed;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.CoroutineContext;

public class ContinuationHolder extends o implements rx {
    public final Continuation continuation;

    @Override
    public final rx getCallerFrame() {
        Continuation index = this.continuation;
        if (index instanceof rx) {
            return (rx) index;
        } else {
            return null;
        }
    }

    public ContinuationHolder(Continuation context, CoroutineContext coroutineContext) {
        super(coroutineContext, true);
        this.continuation = context;
    }

    @Override
    public final boolean N() {
        return true;
    }

    public void completionHook() {}

    @Override
    public void q(Object arg0) {
        n60.a(oh3.p(continuation), km3.n(arg0));
    }

    @Override
    public void r(Object obj) {
        continuation.resumeWith(km3.n(obj));
    }
}
