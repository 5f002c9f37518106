package net.raltatia.accessibility_shortcut.ui;

import java.util.Iterator;

import unnamed.fl0;
import unnamed.sm1;
import unnamed.sp1;
import unnamed.tw;

public final class PurchaseContinuation extends tw {
    public final ActivityPurchase.PurchasePreferenceFragment owner;

    public PurchaseContinuation(
            ActivityPurchase.PurchasePreferenceFragment preferenceFragment, tw continuation
    ) {
        super(continuation);
        this.owner = preferenceFragment;
    }

    public fl0 fragmentManager;
    public sp1 purchaseItem;
    public sm1 productDetails;
    public Iterator itemIterator;

    // 再開時の結果と状態ラベル
    public Object result;
    public int label;

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Sets the top bit on every resume. restorePurchases gets this same object back, with the
        // fields saved above, each time it is re-entered.
        label |= 0x80000000;
        return owner.restorePurchases(this);
    }
}
