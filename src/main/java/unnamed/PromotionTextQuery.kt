/*
 * Implements a suspend function of a scope, so it can be run as a coroutine body. It starts the
 * given client's connection and waits for setup. It then asks for details of one in-app product
 * and builds the text from the matching entry. The client is not ended here, so whoever passed it
 * in decides when to close it.
 */
package unnamed

import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.BillingClientStateListener
import com.android.billingclient.api.BillingResult
import com.android.billingclient.api.QueryProductDetailsParams
import com.android.billingclient.api.queryProductDetails
import kotlin.coroutines.Continuation
import kotlin.coroutines.resume
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.suspendCancellableCoroutine

/**
 * The promotion's text: connects billing, then gives the product's "name price", or null when
 * billing or the product is not available.
 */
class PromotionTextQuery(
    private val connection: BillingClient,
    private val productId: String,
    completion: Continuation<*>?,
) : suspend (CoroutineScope) -> String? {

    override suspend fun invoke(scope: CoroutineScope): String? {
        val setup = suspendCancellableCoroutine { continuation ->
            connection.startConnection(object : BillingClientStateListener {
                override fun onBillingSetupFinished(billingResult: BillingResult) {
                    // The isActive check keeps a cancelled or already-resumed continuation from
                    // being resumed again.
                    if (continuation.isActive) continuation.resume(billingResult)
                }

                override fun onBillingServiceDisconnected() {
                }
            })
        }
        // A failed setup gives null before any query is made.
        if (setup.responseCode != BillingClient.BillingResponseCode.OK) return null
        val product = QueryProductDetailsParams.Product.newBuilder()
            .setProductId(productId)
            .setProductType(BillingClient.ProductType.INAPP)
            .build()
        val result = connection.queryProductDetails(QueryProductDetailsParams.newBuilder().setProductList(listOf(product)).build())
        // Gives null when the result has no list or no entry whose id matches the requested
        // product.
        val details = result.productDetailsList?.find { it.productId == productId } ?: return null
        // For example, a product named "Premium" priced "$1.99" gives "Premium $1.99".
        return "${details.name} ${details.oneTimePurchaseOfferDetails?.formattedPrice}"
    }
}
