// Stand-in for a unit of work of datatransport's SQLite store (TaggedDispatcher.execute, TaskRunner
// kind 3).
package unnamed;

public interface TransactionWork {
    Object execute();
}
