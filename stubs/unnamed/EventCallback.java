// Stand-in for a Google Mobile Ads SDK listener type (the SDK is not served): a parameter type of
// ads_mobile_sdk.n13.
package unnamed;

public interface EventCallback {}
