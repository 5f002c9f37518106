// Stand-in for firebase-messaging's WithinAppServiceConnection.BindRequest (TaskRunner kind 27).
package unnamed;

import android.content.Intent;
import com.google.android.gms.tasks.TaskCompletionSource;

public class ServiceIntentTask {
    public Intent intent;
    public TaskCompletionSource completionSource;
}
