package unnamed

import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope
import net.raltatia.accessibility_shortcut.MyApplication

/**
 * The app's start-up coroutine, one body per kind: kind 3 keeps the FCM topic subscriptions
 * in step with the device's country and language.
 */
class SuspendTask(private val target: Any, completion: Continuation<*>?, private val kind: Byte) :
    Function2<CoroutineScope, Continuation<Unit>, Any?> {

    private val block: suspend CoroutineScope.() -> Unit = {
        when (kind.toInt()) {
            3 -> AccessibilityShortcutHelper.KIND_ONE.updateFcmTopics(target as MyApplication)
        }
    }

    @Suppress("UNCHECKED_CAST")
    override fun invoke(scope: CoroutineScope, continuation: Continuation<Unit>): Any? =
        (block as Function2<CoroutineScope, Continuation<Unit>, Any?>).invoke(scope, continuation)
}
