// Stand-in for kotlinx-coroutines' AbstractCoroutine under its shrunk name, with the shrunk
// members ContinuationHolder overrides.
package unnamed;

import kotlin.coroutines.CoroutineContext;

public abstract class o {
    public o(CoroutineContext context, boolean active) {}

    public boolean N() {
        return false;
    }

    public void q(Object state) {}

    public void r(Object state) {}
}
