// Stand-in for Kotlin's CoroutineStackFrame under its shrunk name (ContinuationHolder).
package unnamed;

public interface rx {
    rx getCallerFrame();
}
