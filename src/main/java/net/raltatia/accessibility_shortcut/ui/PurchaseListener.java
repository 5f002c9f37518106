package net.raltatia.accessibility_shortcut.ui;

import unnamed.bk;
import unnamed.j5;
import unnamed.mo0;
import unnamed.xj;

// 結果が成功の場合に処理を開始するリスナー
public final class PurchaseListener implements xj {
    public final ActivityPurchase.PurchasePreferenceFragment owner;

    public PurchaseListener(ActivityPurchase.PurchasePreferenceFragment preferenceFragment) {
        this.owner = preferenceFragment;
    }

    @Override // unnamed.xj
    public final void b(bk billingResult) {
        billingResult.getClass();

        // Any nonzero code is ignored: no coroutine starts and nothing is reported.
        if (billingResult.a == 0) {
            // 成功時はフラグメントのスコープでコルーチンを起動する
            mo0.k(j5.h(owner), null, null, new BillingSetupBlock(owner,null), 3);
        }
    }

    @Override // unnamed.xj
    public final void c() {
    }
}
