// Stand-in for the User Messaging Platform's consent-info update request. With no consent server
// here, the update succeeds at once.
package unnamed;

import android.app.Activity;

import com.google.android.ump.OnConsentInfoUpdateSuccessListener;

public final class ConsentRequestTask implements Runnable {

    private final OnConsentInfoUpdateSuccessListener onSuccess;

    public ConsentRequestTask(ConsentRequestRunner runner, Activity activity, ConsentRequestParams params,
            OnConsentInfoUpdateSuccessListener onSuccess, EventCallback onFailure, byte kind) {
        this.onSuccess = onSuccess;
    }

    @Override
    public void run() {
        onSuccess.onConsentInfoUpdateSuccess();
    }
}
