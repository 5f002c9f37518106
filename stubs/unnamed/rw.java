// Stand-in for Kotlin's Continuation under its shrunk name (ContinuationHolder).
package unnamed;

public interface rw {
    void resumeWith(Object result);
}
