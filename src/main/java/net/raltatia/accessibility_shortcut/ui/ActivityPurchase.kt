/*
 * Hosts a preference screen for buying and restoring a one-time in-app premium product through the
 * Play Billing client. The fragment builds and connects its BillingClient in onCreatePreferences
 * and ends the connection in onDestroy. Once setup succeeds it launches BillingSetupBlock in its
 * lifecycle scope. Both the purchase listener and restorePurchases feed handlePurchase, which
 * stores the premium flag in app preferences and redraws the premium row through
 * updatePremiumPreference. That redraw falls back to string resources until productList is filled.
 */
package net.raltatia.accessibility_shortcut.ui

import android.content.Intent
import android.os.Bundle
import android.view.Menu
import android.view.MenuItem
import androidx.activity.addCallback
import androidx.activity.enableEdgeToEdge
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.commit
import androidx.lifecycle.lifecycleScope
import androidx.preference.Preference
import com.android.billingclient.api.AcknowledgePurchaseParams
import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.BillingClientStateListener
import com.android.billingclient.api.BillingResult
import com.android.billingclient.api.PendingPurchasesParams
import com.android.billingclient.api.ProductDetails
import com.android.billingclient.api.Purchase
import com.android.billingclient.api.QueryProductDetailsParams
import com.android.billingclient.api.QueryPurchasesParams
import com.android.billingclient.api.acknowledgePurchase
import com.android.billingclient.api.queryPurchasesAsync
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import net.raltatia.accessibility_shortcut.R
import unnamed.ActivityUtils
import unnamed.BaseActivity
import unnamed.BasePreferenceFragment
import unnamed.MiscUtils
import unnamed.ProgressDialogFragment
import unnamed.ViewUtils

class ActivityPurchase : BaseActivity() {

    class PurchasePreferenceFragment : BasePreferenceFragment() {
        /**
         * Query parameters for the single INAPP product; its id is the same one matched in
         * updatePremiumPreference and handlePurchase.
         */
        val productDetails = listOf(
            QueryProductDetailsParams.Product.newBuilder()
                .setProductId("accessibility_shortcut.premium")
                .setProductType(BillingClient.ProductType.INAPP)
                .build()
        )
        lateinit var mPremium: Preference
        lateinit var mBillingClient: BillingClient
        /**
         * Stays null until assigned elsewhere; while null, the premium row shows resource text and
         * launchBillingFlow receives null.
         */
        var productList: List<ProductDetails>? = null

        override fun onCreatePreferences(savedInstanceState: Bundle?, rootKey: String?) {
            setPreferencesFromResource(R.xml.pref_purchase, rootKey)
            val premium = findPreference<Preference>("premium")!!
            mPremium = premium
            premium.onPreferenceClickListener = Preference.OnPreferenceClickListener {
                // mBillingClient is assigned further down in this method, but a click can only
                // arrive after onCreatePreferences returns, so the lateinit is set by then.
                return@OnPreferenceClickListener MiscUtils.launchBillingFlow(requireActivity(), mBillingClient, productList)
            }
            // Runs before mBillingClient exists, which is fine because it reads only productList
            // and the preferences.
            updatePremiumPreference()
            findPreference<Preference>("purchase_history")!!.onPreferenceClickListener =
                Preference.OnPreferenceClickListener {
                    ActivityUtils.openUrl(
                        requireContext(),
                        "https://play.google.com/store/account/orderhistory"
                    )
                    return@OnPreferenceClickListener true
                }
            findPreference<Preference>("restore_purchase")!!.onPreferenceClickListener =
                Preference.OnPreferenceClickListener {
                    // restorePurchases suspends, so it runs in the fragment's lifecycleScope and
                    // is cancelled if the fragment is destroyed.
                    lifecycleScope.launch {
                        restorePurchases()
                    }
                    return@OnPreferenceClickListener true
                }

            // Only PURCHASED entries are handled here; PENDING ones, allowed by
            // enablePendingPurchases, are skipped until a later callback or a restore sees them as
            // purchased.
            mBillingClient = BillingClient.newBuilder(requireContext())
                .setListener { billingResult, purchases ->
                    if (billingResult.responseCode == BillingClient.BillingResponseCode.OK) {
                        purchases?.forEach {
                            if (it.purchaseState == Purchase.PurchaseState.PURCHASED) handlePurchase(it)
                        }
                    }
                }
                .enablePendingPurchases(PendingPurchasesParams.newBuilder().enableOneTimeProducts().build())
                .enableAutoServiceReconnection()
                .build()
            mBillingClient.startConnection(object : BillingClientStateListener {
                override fun onBillingSetupFinished(billingResult: BillingResult) {
                    // A failed setup leaves productList untouched, so the premium row keeps its
                    // default text.
                    if (billingResult.responseCode != BillingClient.BillingResponseCode.OK) return
                    lifecycleScope.launch(block = BillingSetupBlock(this@PurchasePreferenceFragment, null))
                }

                // Reconnection is left to enableAutoServiceReconnection set on the builder.
                override fun onBillingServiceDisconnected() {
                }
            })
        }

        /**
         * Shows a non-cancelable progress dialog, reads the owned INAPP purchases off the main
         * thread, and acknowledges purchased ones that are not yet acknowledged. Each purchase
         * that ends up purchased and acknowledged goes to handlePurchase. A final dialog then
         * reports whether any purchase was restored.
         */
        suspend fun restorePurchases() {
            val fm = parentFragmentManager
            val message = getString(R.string.msg_please_wait)
            val pd = ProgressDialogFragment().apply {
                arguments = Bundle().apply {
                    putString("message", message)
                    putBoolean("cancelable", false)
                }
            }
            // Dialog transactions are skipped once state is saved, because committing them then
            // throws; the query still runs.
            if (!fm.isStateSaved) {
                (fm.findFragmentByTag("DIALOG_PROGRESS") as? DialogFragment)?.dismissAllowingStateLoss()
                try {
                    // Forces the dismissal of any leftover dialog with the same tag to complete
                    // before the new one is shown, so two progress dialogs never stack; the call
                    // throws if a transaction is already running.
                    fm.executePendingTransactions()
                } catch (e: Throwable) {
                    // a transaction may already be executing
                }
                pd.show(fm, "DIALOG_PROGRESS")
                try {
                    fm.executePendingTransactions()
                } catch (e: Throwable) {
                    // a transaction may already be executing
                }
            }
            // Becomes true as soon as one purchase qualifies.
            var success = false
            try {
                val purchases = withContext(Dispatchers.IO) {
                    mBillingClient.queryPurchasesAsync(
                        QueryPurchasesParams.newBuilder()
                            .setProductType(BillingClient.ProductType.INAPP)
                            .build()
                    ).purchasesList
                }
                // Example: owned purchases [PENDING, PURCHASED unacknowledged] give false for the
                // first; the second is acknowledged, and only an OK response makes it count and
                // sets success.
                for (purchase in purchases) {
                    val result = withContext(Dispatchers.IO) {
                        if (purchase.purchaseState != Purchase.PurchaseState.PURCHASED) {
                            false
                        } else if (purchase.isAcknowledged) {
                            true
                        } else {
                            mBillingClient.acknowledgePurchase(
                                AcknowledgePurchaseParams.newBuilder()
                                    .setPurchaseToken(purchase.purchaseToken)
                                    .build()
                            ).responseCode == BillingClient.BillingResponseCode.OK
                        }
                    }
                    if (result) {
                        handlePurchase(purchase)
                        success = true
                    }
                }
            } catch (e: Exception) {
                // Returns with no result dialog if the fragment is detached or handleException
                // returns true; otherwise it falls through and reports the current success value.
                // The finally block runs either way.
                if (!isAdded || ActivityUtils.handleException(requireContext(), e)) return
            } finally {
                (fm.findFragmentByTag("DIALOG_PROGRESS") as? DialogFragment)?.dismissAllowingStateLoss()
                try {
                    fm.executePendingTransactions()
                } catch (e: Throwable) {
                    // a transaction may already be executing
                }
            }

            AlertDialog.Builder(requireContext()).apply {
                setTitle(R.string.pref_restore_purchase)
                setMessage(getString(if (success) R.string.msg_restore_purchase else R.string.msg_restore_purchase_no))
                setPositiveButton(android.R.string.ok, null)
                show()
            }
        }

        /**
         * Example: with details loaded, the title becomes the product name plus its formatted
         * price, and the row is enabled. If the preferences say purchased, the purchased label is
         * appended and a check icon is set. Icon space is reserved only when there is an icon.
         */
        fun updatePremiumPreference() {
            val productDetails = productList?.find { it.productId == "accessibility_shortcut.premium" }
            var title = getString(R.string.pref_premium)
            var summary = getString(R.string.pref_premium_summary)
            productDetails?.let {
                title = "${it.name} ${it.oneTimePurchaseOfferDetails?.formattedPrice}"
                summary = it.description
                mPremium.isEnabled = true
            }
            val icon = if (appPreferences().isPurchased()) {
                title += " ${getString(R.string.pref_purchased)}"
                requireContext().getDrawable(R.drawable.ic_stat_ok)
            } else null
            mPremium.isIconSpaceReserved = (icon != null)
            mPremium.icon = icon
            mPremium.title = title
            mPremium.summary = summary
        }

        /**
         * A purchase can carry several product ids; only the premium id sets the flag, once per
         * match.
         */
        fun handlePurchase(purchase: Purchase) {
            purchase.products.forEach {
                if (it == "accessibility_shortcut.premium") {
                    appPreferences().setPremium(true)
                    updatePremiumPreference()
                }
            }
        }

        /**
         * Pairs with startConnection in onCreatePreferences.
         */
        override fun onDestroy() {
            mBillingClient.endConnection()
            super.onDestroy()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        enableEdgeToEdge()
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_purchase)
        setSupportActionBar(findViewById(R.id.toolbar))
        // ViewUtils.applyInsets is applied to the root content and to the scroll view, each with
        // its own argument.
        ViewUtils.applyInsets(findViewById(R.id.root_content), 26)
        ViewUtils.applyInsets(findViewById(R.id.nested_scroll), 23)
        onBackPressedDispatcher.addCallback {
            // When this activity is the task root, back opens ActivitySetting first, so leaving
            // does not exit the app.
            if (isTaskRoot) startActivity(Intent(this@ActivityPurchase, ActivitySetting::class.java))
            finish()
        }
        // After recreation the fragment manager restores the existing fragment, so one is added
        // only on a fresh start.
        if (savedInstanceState == null) {
            supportFragmentManager.commit {
                replace(R.id.fragment_container, PurchasePreferenceFragment())
            }
        }
    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        menuInflater.inflate(R.menu.menu_purchase, menu)
        return true
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            android.R.id.home -> {
                // Routes Up through the back dispatcher, so the task-root handling above also
                // applies.
                onBackPressedDispatcher.onBackPressed()
                return true
            }

            R.id.M_PURCHASE_POLICY -> {
                ActivityUtils.openUrl(this, getString(R.string.url_purchase_policy))
                return true
            }
        }
        return super.onOptionsItemSelected(item)
    }
}
