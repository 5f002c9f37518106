// Stand-in for Google Play Billing's Purchase (billing library not served here). Only the
// stand-in client creates one, for a product test code marked as paid.
package com.android.billingclient.api;

import java.util.Collections;
import java.util.List;

public final class Purchase {

    public static final class PurchaseState {
        public static final int PURCHASED = 1;
    }

    private final String productId;

    Purchase(String productId) {
        this.productId = productId;
    }

    public int getPurchaseState() {
        return PurchaseState.PURCHASED;
    }

    public boolean isAcknowledged() {
        return false;
    }

    public String getPurchaseToken() {
        return "token." + productId;
    }

    public List<String> getProducts() {
        return Collections.singletonList(productId);
    }
}
