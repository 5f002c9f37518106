// Stand-in for Kotlin's CoroutineContext under its shrunk name (ContinuationHolder).
package unnamed;

public interface fx {}
