// Stand-in for firebase-messaging's WakeLockHolder (TaggedDispatcher.onComplete).
package unnamed;

import android.content.Intent;

public final class WakefulIntentHelper {
    public static void completeIntent(Intent intent) {}
}
