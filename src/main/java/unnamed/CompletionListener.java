/*
 * Serves as both a Play Tasks completion listener and a consent-update listener. The first
 * constructor wraps a ReviewManager and launches the review flow on the activity once a review
 * request succeeds. The second sets kind 1 and wraps a consent manager together with the
 * dispatcher to notify. When consent information updates, it loads the consent form, shows it if
 * required, and then has that dispatcher refresh the consent state.
 */
package unnamed;

import android.app.Activity;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.android.play.core.review.ReviewInfo;
import com.google.android.play.core.review.ReviewManager;
import com.google.android.ump.OnConsentInfoUpdateSuccessListener;
import com.google.android.ump.UserMessagingPlatform;

/**
 * Continues the settings screen's two start-up requests: the review flow once its info arrives
 * (kind 0), and the consent form once consent information is updated (kind 1).
 */
public final class CompletionListener implements OnCompleteListener<ReviewInfo>, OnConsentInfoUpdateSuccessListener {

    public final byte kind;

    public final Object target;

    public final Activity activity;

    public final TaggedDispatcher next;

    public CompletionListener(ReviewManager reviewManager, Activity activity, byte kind) {
        this.kind = kind;
        this.target = reviewManager;
        this.activity = activity;
        this.next = null;
    }

    public CompletionListener(GoogleMobileAdsConsentManager consentManager, Activity activity, TaggedDispatcher next) {
        this.kind = 1;
        this.target = consentManager;
        this.activity = activity;
        this.next = next;
    }

    @Override
    public final void onComplete(Task<ReviewInfo> task) {
        // If the review request fails, nothing happens and no review flow appears.
        if (task.isSuccessful()) {
            ((ReviewManager) target).launchReviewFlow(activity, task.getResult());
        }
    }

    @Override
    public final void onConsentInfoUpdateSuccess() {
        // The form's callback receives an error only when loading or showing fails; next refreshes
        // the consent state in every case.
        UserMessagingPlatform.loadAndShowConsentFormIfRequired(activity, error -> next.refreshConsentState());
    }
}
