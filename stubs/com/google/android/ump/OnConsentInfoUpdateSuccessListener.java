// Stand-in for the User Messaging Platform's ConsentInformation.OnConsentInfoUpdateSuccessListener
// (UMP is not served here).
package com.google.android.ump;

public interface OnConsentInfoUpdateSuccessListener {
    void onConsentInfoUpdateSuccess();
}
