/*
 * Holds the state of the suspended restorePurchases call in the purchase fragment. Its fields keep
 * the fragment manager, the purchase, the product details and an iterator across suspension
 * points. invokeSuspend stores the resume value, sets the top bit of label and re-enters
 * restorePurchases with this same object.
 */
package net.raltatia.accessibility_shortcut.ui;

import androidx.fragment.app.FragmentManager;

import com.android.billingclient.api.ProductDetails;
import com.android.billingclient.api.Purchase;

import java.util.Iterator;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class PurchaseContinuation extends ContinuationImpl {
    public final ActivityPurchase.PurchasePreferenceFragment owner;

    public PurchaseContinuation(
            ActivityPurchase.PurchasePreferenceFragment preferenceFragment, ContinuationImpl continuation
    ) {
        super(continuation);
        this.owner = preferenceFragment;
    }

    public FragmentManager fragmentManager;
    public Purchase purchaseItem;
    public ProductDetails productDetails;
    public Iterator itemIterator;

    // 再開時の結果と状態ラベル
    public Object result;
    public int label;

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        label |= 0x80000000;
        return owner.restorePurchases(this);
    }
}
