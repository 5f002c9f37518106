// Stand-in for a holder of a task of unknown library (TaskRunner kind 3).
package unnamed;

public class TaskHolder {
    public TransactionWork task;
}
