// Stand-in for a Google Mobile Ads SDK type under its shrunk name: a parameter type of n13.
package ads_mobile_sdk;

public final class xo0 {}
