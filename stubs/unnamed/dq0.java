// Stand-in for the Google Mobile Ads SDK's shrunk copy of Gson, whose constructor is
// package-private in the real library (AdapterLoadInfo.toString).
package unnamed;

import java.util.ArrayList;
import java.util.HashMap;

public final class dq0 {
    public static ck0 i;
    public static int k;
    public static int l;

    public dq0(sd0 excluder, int longSerializationPolicy, HashMap instanceCreators, boolean serializeNulls, ck0 fieldNamingPolicy, ArrayList factories, int dateStyle, int timeStyle, ArrayList reflectionFilters) {}

    public String h(Object src) {
        return null;
    }
}
