/*
 * Wraps a suspend lambda as a plain two-argument function so that it can serve as a coroutine
 * body. The lambda initializes the ads SDK with the given application id, marks the application as
 * initialized, and runs the ready callback on the main dispatcher.
 */
package unnamed

import com.google.android.libraries.ads.mobile.sdk.MobileAds
import com.google.android.libraries.ads.mobile.sdk.initialization.InitializationConfig
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import net.raltatia.accessibility_shortcut.MyApplication

/**
 * Initializes the ads SDK once per process, then hands over to the waiting screen on the main
 * thread.
 */
class AdsInitBlock(
    private val application: MyApplication,
    private val applicationId: String,
    private val callback: AdsReadyCallback,
    completion: Continuation<*>?,
) : Function2<CoroutineScope, Continuation<Unit>, Any?> {

    /**
     * adsInitComplete is set only after initialize returns. The callback touches views, so it is
     * switched to the main dispatcher.
     */
    private val block: suspend CoroutineScope.() -> Unit = {
        MobileAds.initialize(application, InitializationConfig(applicationId))
        application.adsInitComplete = true
        withContext(Dispatchers.Main) { callback.invoke() }
    }

    /**
     * On the JVM a suspend lambda with a receiver is also a Function2 of receiver and
     * continuation, which this cast relies on. The value returned may be the suspension marker
     * rather than Unit.
     */
    @Suppress("UNCHECKED_CAST")
    override fun invoke(scope: CoroutineScope, continuation: Continuation<Unit>): Any? =
        (block as Function2<CoroutineScope, Continuation<Unit>, Any?>).invoke(scope, continuation)
}
