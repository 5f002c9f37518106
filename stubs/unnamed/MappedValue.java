// Stand-in for a Google Mobile Ads SDK map value (MiscUtils.putAndCreate).
package unnamed;

public class MappedValue {}
