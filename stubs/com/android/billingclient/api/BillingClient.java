// Stand-in for Google Play Billing's BillingClient (com.android.billingclient:billing), which is
// not served here. It answers unpaid: products can be queried, a purchase never completes and no
// purchase is found. Only test code may mark a product as paid (paidForTest).
package com.android.billingclient.api;

import android.app.Activity;
import android.content.Context;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

public class BillingClient {

    /** Product ids the stand-in treats as paid. Written by test code only. */
    public static final Set<String> paidForTest = new HashSet<>();

    /** The last flow the app launched, for test code to read. */
    public static BillingFlowParams lastLaunchedFlow;

    public static final class ProductType {
        public static final String INAPP = "inapp";
    }

    public static final class BillingResponseCode {
        public static final int OK = 0;
        public static final int USER_CANCELED = 1;
    }

    public static final class Builder {
        PurchasesUpdatedListener listener;

        public Builder setListener(PurchasesUpdatedListener listener) {
            this.listener = listener;
            return this;
        }

        public Builder enablePendingPurchases(PendingPurchasesParams params) {
            return this;
        }

        public Builder enableAutoServiceReconnection() {
            return this;
        }

        public BillingClient build() {
            return new BillingClient(listener);
        }
    }

    private final PurchasesUpdatedListener listener;

    BillingClient(PurchasesUpdatedListener listener) {
        this.listener = listener;
    }

    public static Builder newBuilder(Context context) {
        return new Builder();
    }

    public void startConnection(BillingClientStateListener listener) {
        listener.onBillingSetupFinished(new BillingResult(BillingResponseCode.OK));
    }

    public void endConnection() {
    }

    /** The flow completes only for a product that test code marked as paid. */
    public BillingResult launchBillingFlow(Activity activity, BillingFlowParams params) {
        lastLaunchedFlow = params;
        List<Purchase> purchases = new ArrayList<>();
        for (BillingFlowParams.ProductDetailsParams p : params.productDetailsParamsList) {
            if (paidForTest.contains(p.productDetails.getProductId())) {
                purchases.add(new Purchase(p.productDetails.getProductId()));
            }
        }
        if (purchases.isEmpty()) {
            listener.onPurchasesUpdated(new BillingResult(BillingResponseCode.USER_CANCELED), null);
        } else {
            listener.onPurchasesUpdated(new BillingResult(BillingResponseCode.OK), purchases);
        }
        return new BillingResult(BillingResponseCode.OK);
    }

    public void queryPurchasesAsync(QueryPurchasesParams params, PurchasesResponseListener listener) {
        List<Purchase> purchases = new ArrayList<>();
        for (String productId : paidForTest) {
            purchases.add(new Purchase(productId));
        }
        listener.onQueryPurchasesResponse(new BillingResult(BillingResponseCode.OK), purchases);
    }
}
