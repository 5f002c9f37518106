// Stand-in for a Google Mobile Ads SDK type under its shrunk name (MiscUtils.putAndCreate).
package ads_mobile_sdk;

import java.util.LinkedHashMap;

public final class xw1 {
    public xw1(LinkedHashMap entries) {}
}
