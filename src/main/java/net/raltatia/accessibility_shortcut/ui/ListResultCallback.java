package net.raltatia.accessibility_shortcut.ui;

import unnamed.bk;
import unnamed.kl1;
import unnamed.sn;
import unnamed.vf1;
import unnamed.xe1;

public final class ListResultCallback implements kl1 {
    public final sn continuation;

    public ListResultCallback(sn continuation) {
        this.continuation = continuation;
    }

    @Override
    public void a(bk billingResult, vf1 queryPurchasesResult) {
        billingResult.getClass();

        // Code 0 passes the list on. Any other code resumes with null, so callers must handle null
        // rather than an exception.
        if (billingResult.a == 0) {
            // 購入済みのアイテムの処理
            if (continuation.s() instanceof xe1) {
                continuation.resumeWith(queryPurchasesResult.b);
            }
        } else {
            // エラー処理
            if (continuation.s() instanceof xe1) {
                continuation.resumeWith(null);
            }
        }
    }
}
