/*
 * Wraps a Kotlin Continuation and the CoroutineContext passed to the superclass, and resumes the
 * continuation with a state value converted by km3.n. r resumes it directly, while q first passes
 * it through oh3.p and then hands it to n60.a.
 */
package unnamed;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.CoroutineContext;

public class ContinuationHolder extends o implements rx {
    public final Continuation continuation;

    @Override
    public final rx getCallerFrame() {
        // Returns the wrapped continuation only when it also implements rx; any other continuation
        // gives null.
        Continuation caller = this.continuation;
        if (caller instanceof rx) {
            return (rx) caller;
        } else {
            return null;
        }
    }

    public ContinuationHolder(Continuation continuation, CoroutineContext context) {
        super(context, true);
        this.continuation = continuation;
    }

    @Override
    public final boolean N() {
        return true;
    }

    public void completionHook() {}

    @Override
    public void q(Object state) {
        n60.a(oh3.p(continuation), km3.n(state));
    }

    @Override
    public void r(Object state) {
        // Unlike q, this resumes the wrapped continuation directly, without oh3.p or n60.a.
        continuation.resumeWith(km3.n(state));
    }
}
