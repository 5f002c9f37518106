// Stand-in for a firebase-messaging operation holding its completion source
// (TaggedDispatcher.onComplete).
package unnamed;

import com.google.android.gms.tasks.TaskCompletionSource;

public class PendingOperation {
    public TaskCompletionSource completion;
}
