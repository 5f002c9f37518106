// Stand-in for a Google Mobile Ads SDK result type under its shrunk name (MiscUtils.toErrorResult).
package ads_mobile_sdk;

public final class jm2 {}
