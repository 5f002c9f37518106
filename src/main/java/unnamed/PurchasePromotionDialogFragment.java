/*
 * Shows a purchase prompt whose title is the string given to newInstance. newInstance stores that
 * string in the fragment's arguments, and onCreateDialog reads it back from there, so the title is
 * still there when the system recreates the fragment.
 */
package unnamed;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;

import androidx.fragment.app.DialogFragment;

import com.google.android.material.dialog.MaterialAlertDialogBuilder;

import net.raltatia.accessibility_shortcut.R;
import net.raltatia.accessibility_shortcut.ui.ActivityPurchase;

/**
 * The purchase promotion: the premium item's "name price" from the "text" argument, and a button
 * that opens the purchase screen.
 */
public final class PurchasePromotionDialogFragment extends DialogFragment {

    /**
     * Create the fragment only through this method: requireArguments in onCreateDialog throws if
     * no arguments were set.
     */
    public static PurchasePromotionDialogFragment newInstance(String text) {
        PurchasePromotionDialogFragment fragment = new PurchasePromotionDialogFragment();
        Bundle args = new Bundle();
        args.putString("text", text);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        // The positive button opens ActivityPurchase. The negative button has no listener, so it
        // only dismisses the dialog.
        return new MaterialAlertDialogBuilder(requireContext())
                .setTitle(requireArguments().getString("text"))
                .setMessage(R.string.pref_premium_summary)
                .setPositiveButton(R.string.menu_purchase, (dialog, which) ->
                        startActivity(new Intent(requireContext(), ActivityPurchase.class)))
                .setNegativeButton(android.R.string.cancel, null)
                .create();
    }
}
