/*
 * Reacts to the end of billing client setup. When setup reports response code 0, it launches a
 * BillingSetupBlock coroutine in the fragment's lifecycle scope, which cancels that work when the
 * fragment's lifecycle is destroyed. Other response codes start nothing.
 */
package net.raltatia.accessibility_shortcut.ui;

import androidx.lifecycle.LifecycleOwnerKt;

import com.android.billingclient.api.BillingClientStateListener;
import com.android.billingclient.api.BillingResult;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;

// 結果が成功の場合に処理を開始するリスナー
public final class PurchaseListener implements BillingClientStateListener {
    public final ActivityPurchase.PurchasePreferenceFragment owner;

    public PurchaseListener(ActivityPurchase.PurchasePreferenceFragment preferenceFragment) {
        this.owner = preferenceFragment;
    }

    @Override
    public final void onBillingSetupFinished(BillingResult billingResult) {
        billingResult.getClass();

        if (billingResult.getResponseCode() == 0) {
            // 成功時はフラグメントのスコープでコルーチンを起動する
            BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(owner), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new BillingSetupBlock(owner,null));
        }
    }

    @Override
    public final void onBillingServiceDisconnected() {
    }
}
