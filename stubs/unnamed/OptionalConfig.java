// Stand-in for a Google Mobile Ads SDK type (the SDK is not served): a parameter type of
// ads_mobile_sdk.n13.
package unnamed;

public final class OptionalConfig {}
