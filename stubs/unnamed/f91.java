// Stand-in for a Google Mobile Ads SDK error type under its shrunk name (AdapterLoadInfo).
package unnamed;

public class f91 {}
