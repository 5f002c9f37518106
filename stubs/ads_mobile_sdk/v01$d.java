// Stand-in for a Google Mobile Ads SDK enum under its shrunk name: the switch maps index its seven
// constants by ordinal.
package ads_mobile_sdk;

public enum v01$d { a, b, c, d, e, f, g }
