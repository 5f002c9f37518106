/*
 * Asks the billing client, on the IO dispatcher, for the details of the products the purchase
 * fragment names. It then stores the result on that fragment and has the fragment redraw its
 * premium entry.
 */
package net.raltatia.accessibility_shortcut.ui

import com.android.billingclient.api.QueryProductDetailsParams
import com.android.billingclient.api.queryProductDetails
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Runs once billing is connected: loads the premium product's details and shows them on the
 * purchase screen.
 */
class BillingSetupBlock(
    private val owner: ActivityPurchase.PurchasePreferenceFragment,
    completion: Continuation<*>?,
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        // Only the product query runs on the IO dispatcher; the store and the redraw below run
        // back in the calling coroutine's context.
        val result = withContext(Dispatchers.IO) {
            owner.mBillingClient.queryProductDetails(
                QueryProductDetailsParams.newBuilder().setProductList(owner.productDetails).build()
            )
        }
        // The list is stored before the redraw is asked for, and it may be null, as the billing
        // library's result type allows.
        owner.productList = result.productDetailsList
        owner.updatePremiumPreference()
    }
}
