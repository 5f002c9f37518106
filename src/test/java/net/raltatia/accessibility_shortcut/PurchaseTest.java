/*
 * Drives the purchase flow through BillingClient's static state. paidForTest lists the products
 * counted as bought, and lastLaunchedFlow holds the last purchase flow launched. The tests open
 * ActivityPurchase and wait until its premium entry is enabled. They then check its title, icon,
 * restore result and progress dialog, and that the main screen hides its purchase entry and banner
 * once paid. The promotion tests move the package's first install time back and seed the promo
 * preferences, then start the main screen with window focus so its delayed start-up decides
 * whether to show the promotion dialog.
 */
package net.raltatia.accessibility_shortcut;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Looper;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.DialogFragment;
import androidx.preference.Preference;
import androidx.preference.PreferenceManager;

import com.android.billingclient.api.BillingClient;

import java.time.Duration;
import java.util.function.BooleanSupplier;

import net.raltatia.accessibility_shortcut.ui.ActivityPurchase;
import net.raltatia.accessibility_shortcut.ui.ActivitySetting;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class PurchaseTest {

    private static final String PREMIUM = "accessibility_shortcut.premium";
    /**
     * Milliseconds in a day.
     */
    private static final long DAY = 86_400_000L;

    private final Context context = RuntimeEnvironment.getApplication();
    private final SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(context);

    @After
    public void unpay() {
        // paidForTest and lastLaunchedFlow are static and outlive each test, so they are reset
        // here to keep them from carrying over.
        BillingClient.paidForTest.clear();
        BillingClient.lastLaunchedFlow = null;
    }

    /** Runs the main looper until the condition holds; the billing coroutines hop to an IO thread and back. */
    private static void settle(BooleanSupplier done) throws InterruptedException {
        // Runs up to 200 rounds of 10 ms and does not fail on timeout; the caller's assertions
        // catch that. The sleep gives the IO thread time, and the idle runs whatever it posted
        // back.
        for (int i = 0; i < 200 && !done.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
        // One last idle so that work posted by the final step has run.
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static Preference premium(ActivityPurchase activity) throws InterruptedException {
        ActivityPurchase.PurchasePreferenceFragment fragment = (ActivityPurchase.PurchasePreferenceFragment)
                activity.getSupportFragmentManager().findFragmentById(R.id.fragment_container);
        // The entry becomes enabled once the product is loaded, so its title and price are ready
        // by then.
        settle(() -> fragment.mPremium.isEnabled());
        return fragment.mPremium;
    }

    private static Preference mainScreenEntry(ActivitySetting activity, String key) {
        return ((ActivitySetting.SettingsFragment) activity.getSupportFragmentManager()
                .findFragmentById(R.id.fragment_container)).findPreference(key);
    }

    private static String message(Dialog dialog) {
        TextView view = dialog.findViewById(android.R.id.message);
        // Returns null when the dialog has no standard message view.
        return view == null ? null : view.getText().toString();
    }

    @Test
    public void unpaidScreenOffersPremiumStaysUnpaidAndRestoresNothing() throws Exception {
        ActivitySetting main = Robolectric.buildActivity(ActivitySetting.class).setup().get();
        mainScreenEntry(main, "purchase").performClick();
        Intent intent = shadowOf(main).getNextStartedActivity();
        assertEquals(ActivityPurchase.class.getName(), intent.getComponent().getClassName());
        ActivityPurchase activity = Robolectric.buildActivity(ActivityPurchase.class, intent).setup().get();

        Preference premium = premium(activity);
        // Unpaid: the title is the product id plus the price, 0.00 here, and there is no icon.
        assertEquals(PREMIUM + " 0.00", premium.getTitle().toString());
        assertNull(premium.getIcon());

        premium.performClick();
        // Clicking launches a billing flow for the premium product id. With nothing in
        // paidForTest, premium stays false and the title is unchanged.
        assertEquals(PREMIUM, BillingClient.lastLaunchedFlow.getProductIdForTest());
        assertFalse(prefs.getBoolean("premium", false));
        assertEquals(PREMIUM + " 0.00", premium.getTitle().toString());

        premium.getPreferenceManager().findPreference("restore_purchase").performClick();
        String none = context.getString(R.string.msg_restore_purchase_no);
        // Waits until the latest dialog reports that nothing was restored.
        settle(() -> ShadowDialog.getLatestDialog() != null && none.equals(message(ShadowDialog.getLatestDialog())));
        assertEquals(none, message(ShadowDialog.getLatestDialog()));
        boolean progressShown = false;
        // The progress dialog is already closed by now, so every shown dialog is searched for its
        // please-wait text.
        for (Dialog dialog : ShadowDialog.getShownDialogs()) {
            TextView text = dialog.findViewById(R.id.tvMessage);
            progressShown |= text != null && context.getString(R.string.msg_please_wait).equals(text.getText().toString());
        }
        assertTrue(progressShown);
        // The progress fragment must be removed once the result arrives.
        assertNull(activity.getSupportFragmentManager().findFragmentByTag("DIALOG_PROGRESS"));
        assertFalse(prefs.getBoolean("premium", false));
    }

    @Test
    public void paidPurchaseShowsPurchasedAndRemovesEntryAndBanner() throws Exception {
        // Marks premium as bought before the screen queries purchases.
        BillingClient.paidForTest.add(PREMIUM);
        ActivityPurchase activity = Robolectric.buildActivity(ActivityPurchase.class).setup().get();
        Preference premium = premium(activity);
        premium.performClick();
        // Paid: the title gains the purchased label and an icon is set.
        assertEquals(PREMIUM + " 0.00 " + context.getString(R.string.pref_purchased), premium.getTitle().toString());
        assertNotNull(premium.getIcon());

        ActivitySetting main = Robolectric.buildActivity(ActivitySetting.class).setup().get();
        // A fresh main screen reads the paid state: the purchase entry is hidden, there is no ad
        // view object, and the ad container has no background.
        assertFalse(mainScreenEntry(main, "purchase").isVisible());
        assertNull(main.adView);
        assertNull(main.findViewById(R.id.adView).getBackground());
    }

    private void installedDaysAgo(long days) {
        // Sets the install time in the shadow package info, which the promotion check reads, to
        // the given number of days ago.
        shadowOf(context.getPackageManager()).getInternalMutablePackageInfo(context.getPackageName())
                .firstInstallTime = System.currentTimeMillis() - days * DAY;
    }

    /** Starts the main screen, then lets its start-up block wait for it to be resumed and focused. */
    private static ActivitySetting startMainScreen() {
        // Window focus plus two seconds of looper time let the start-up block run its checks.
        ActivitySetting main = Robolectric.buildActivity(ActivitySetting.class).setup().windowFocusChanged(true).get();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        return main;
    }

    @Test
    public void promotionShowsToUnpaidInstallOlderThan30Days() {
        installedDaysAgo(31);
        ActivitySetting main = startMainScreen();
        // Installed 31 days ago and never shown before, so the promotion dialog fragment is
        // present and showing.
        DialogFragment promotion = (DialogFragment) main.getSupportFragmentManager().findFragmentByTag("DIALOG_PURCHASE_PROMOTION");
        assertTrue(promotion.getDialog().isShowing());
        // Showing the dialog raises purchase_promo_count from 0 to 1.
        assertEquals(1, prefs.getInt("purchase_promo_count", 0));

        // Drains the activities the main screen started earlier, so the next read returns the one
        // the dialog starts.
        while (shadowOf(main).getNextStartedActivity() != null) {
            // earlier requests of the main screen (notification permission)
        }
        ((AlertDialog) promotion.getDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // The positive button opens ActivityPurchase.
        assertEquals(ActivityPurchase.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void promotionSkipsThreeTimesShownAndPaid() {
        installedDaysAgo(100);
        // Three showings already, the last one 31 days ago: no dialog is expected.
        prefs.edit().putInt("purchase_promo_count", 3)
                .putLong("purchase_promo_last_shown", System.currentTimeMillis() - 31 * DAY).commit();
        assertNull(startMainScreen().getSupportFragmentManager().findFragmentByTag("DIALOG_PURCHASE_PROMOTION"));

        // With premium bought and a count of 1, no dialog appears, and the count stays at 1
        // because nothing was shown.
        prefs.edit().putInt("purchase_promo_count", 1).putBoolean("premium", true).commit();
        assertNull(startMainScreen().getSupportFragmentManager().findFragmentByTag("DIALOG_PURCHASE_PROMOTION"));
        assertEquals(1, prefs.getInt("purchase_promo_count", 0));
    }
}
