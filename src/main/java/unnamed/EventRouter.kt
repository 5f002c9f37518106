package unnamed

import android.content.BroadcastReceiver
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * Runs a receiver's work off the main thread and keeps the broadcast alive until the work ends.
 */
object EventRouter {

    @JvmStatic
    fun dispatch(receiver: BroadcastReceiver, block: suspend () -> Unit) {
        // Null when onReceive is called directly rather than for a delivered broadcast.
        val pendingResult = receiver.goAsync()
        CoroutineScope(Dispatchers.IO).launch {
            try {
                block()
            } finally {
                pendingResult?.finish()
            }
        }
    }
}
