// Stand-in for WorkManager's ListenableWorker.Result, whose constructor is package-private
// (FailureResult extends it).
package unnamed;

public abstract class WorkResult {}
