package unnamed

import android.content.Context

/**
 * Holds the app's one consent state over the User Messaging Platform.
 */
class GoogleMobileAdsConsentManager private constructor() {

    @JvmField
    val consentInformation: ConsentStore = ConsentStore()

    companion object {
        /** Hashed ids of devices that get test consent forms; none are set. */
        @JvmField
        val testDeviceIds: List<String> = emptyList()

        @Volatile
        private var instance: GoogleMobileAdsConsentManager? = null

        fun getInstance(context: Context): GoogleMobileAdsConsentManager =
            instance ?: synchronized(this) {
                instance ?: GoogleMobileAdsConsentManager().also { instance = it }
            }
    }
}
