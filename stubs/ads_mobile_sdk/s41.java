// Stand-in for a Google Mobile Ads SDK type under its shrunk name: the request RequestHandler takes.
package ads_mobile_sdk;

public final class s41 {}
