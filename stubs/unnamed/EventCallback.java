// Stand-in for a Google Mobile Ads SDK listener type (the SDK is not served): a parameter type of
// ads_mobile_sdk.n13; the consent update's failure listener (UMP) under the same name.
package unnamed;

public interface EventCallback {
    void onEvent(ConsentFormError error);
}
