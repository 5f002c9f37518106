package unnamed

import androidx.lifecycle.withResumed
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import net.raltatia.accessibility_shortcut.ui.ActivitySetting

/**
 * The main screen's start-up work on its lifecycle: once it is resumed and its window has had
 * time to take focus, it may show the purchase promotion.
 */
class LifecycleStartupBlock(
    private val activity: ActivitySetting,
    completion: Continuation<*>?,
    private val kind: Byte,
) : Function2<CoroutineScope, Continuation<Unit>, Any?> {

    private val block: suspend CoroutineScope.() -> Unit = {
        activity.lifecycle.withResumed { }
        delay(1_000L)
        AccessibilityShortcutHelper.KIND_ONE.maybeShowPurchasePromotion(
            activity,
            "accessibility_shortcut.premium",
            { activity.appPreferences().isPurchased() },
            { PurchasePromotionDialogFragment.newInstance(it) },
        )
    }

    @Suppress("UNCHECKED_CAST")
    override fun invoke(scope: CoroutineScope, continuation: Continuation<Unit>): Any? =
        (block as Function2<CoroutineScope, Continuation<Unit>, Any?>).invoke(scope, continuation)
}
