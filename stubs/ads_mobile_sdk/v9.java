// Stand-in for a Google Mobile Ads SDK type under its shrunk name: a map value of MutableExtras.
package ads_mobile_sdk;

public final class v9 {}
