/*
 * Wraps a suspend block in the runtime shape of a coroutine body so it can be launched. The block
 * builds a billing client, waits for its connection, queries owned in-app purchases, and sets the
 * premium flag when a purchased premium product is found. The connection is ended in every case.
 */
package unnamed

import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.BillingClientStateListener
import com.android.billingclient.api.BillingResult
import com.android.billingclient.api.PendingPurchasesParams
import com.android.billingclient.api.Purchase
import com.android.billingclient.api.QueryPurchasesParams
import com.android.billingclient.api.queryPurchasesAsync
import kotlin.coroutines.Continuation
import kotlin.coroutines.resume
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.suspendCancellableCoroutine
import net.raltatia.accessibility_shortcut.ui.ActivitySetting

/**
 * The main screen's start-up work in the background: a purchase made on another device or
 * before a reinstall sets the premium flag without the user restoring it.
 */
class IoStartupBlock(
    private val activity: ActivitySetting,
    completion: Continuation<*>?,
    private val kind: Byte,
) : Function2<CoroutineScope, Continuation<Unit>, Any?> {

    /**
     * Runs inside the scope the caller launches it in. The client exists only for this one query.
     */
    private val block: suspend CoroutineScope.() -> Unit = {
        val client = BillingClient.newBuilder(activity.applicationContext)
            .setListener { _, _ -> }
            .enablePendingPurchases(PendingPurchasesParams.newBuilder().enableOneTimeProducts().build())
            .build()
        try {
            // Suspends until the setup callback reports a result.
            val setup = suspendCancellableCoroutine { continuation ->
                client.startConnection(object : BillingClientStateListener {
                    override fun onBillingSetupFinished(billingResult: BillingResult) {
                        // The isActive check keeps a cancelled coroutine from being resumed, and
                        // keeps a second callback from resuming it twice, which would throw.
                        if (continuation.isActive) continuation.resume(billingResult)
                    }

                    override fun onBillingServiceDisconnected() {
                    }
                })
            }
            // Any response other than OK skips the query and leaves the premium flag as it is.
            if (setup.responseCode == BillingClient.BillingResponseCode.OK) {
                val purchases = client.queryPurchasesAsync(
                    QueryPurchasesParams.newBuilder().setProductType(BillingClient.ProductType.INAPP).build()
                ).purchasesList
                // Pending purchases do not count; only a PURCHASED entry listing the premium
                // product does.
                if (purchases.any {
                        it.purchaseState == Purchase.PurchaseState.PURCHASED && "accessibility_shortcut.premium" in it.products
                    }) {
                    // The flag is only ever set to true here, never cleared, so losing a purchase
                    // does not remove premium through this path.
                    activity.appPreferences().setPremium(true)
                }
            }
        } finally {
            // Sits in finally so the client is released on success, on an exception and on
            // cancellation.
            client.endConnection()
        }
    }

    /**
     * A suspend lambda with a CoroutineScope receiver is, at runtime, a Function2 of the scope and
     * a Continuation. Its invoke may return the suspension marker instead of a value.
     */
    @Suppress("UNCHECKED_CAST")
    override fun invoke(scope: CoroutineScope, continuation: Continuation<Unit>): Any? =
        (block as Function2<CoroutineScope, Continuation<Unit>, Any?>).invoke(scope, continuation)
}
