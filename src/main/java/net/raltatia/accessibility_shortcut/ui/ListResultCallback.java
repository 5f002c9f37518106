/*
 * Bridges a Play Billing purchases query into a coroutine. Response code 0 (OK) resumes the stored
 * continuation with the purchase list, and any other code resumes it with null. Both branches
 * check isActive first, so a continuation that is already cancelled or completed is not resumed.
 */
package net.raltatia.accessibility_shortcut.ui;

import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.Purchase;
import com.android.billingclient.api.PurchasesResponseListener;

import java.util.List;

import kotlinx.coroutines.CancellableContinuation;

public final class ListResultCallback implements PurchasesResponseListener {
    public final CancellableContinuation continuation;

    public ListResultCallback(CancellableContinuation continuation) {
        this.continuation = continuation;
    }

    @Override
    public void onQueryPurchasesResponse(BillingResult billingResult, List<Purchase> queryPurchasesResult) {
        billingResult.getClass();

        if (billingResult.getResponseCode() == 0) {
            // 購入済みのアイテムの処理
            if (continuation.isActive()) {
                continuation.resumeWith(queryPurchasesResult);
            }
        } else {
            // エラー処理
            if (continuation.isActive()) {
                continuation.resumeWith(null);
            }
        }
    }
}
