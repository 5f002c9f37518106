// Stand-in for the play-services Continuation that firebase-messaging chains
// (TaggedDispatcher.retryOnFidUsed).
package unnamed;

import com.google.android.gms.tasks.Task;

public interface TaskContinuation {
    Object retryOnFidUsed(Task task);
}
