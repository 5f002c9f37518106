// Stand-in for a Google Mobile Ads SDK request spec base (NamedSpec): the constructor it passes
// through and the getter it overrides.
package unnamed;

import android.os.Bundle;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;

public class BaseSpec {
    public BaseSpec(String name, LinkedHashSet keywords, String contentUrl, LinkedHashMap extras, Bundle bundle, HashSet first, HashSet second, LinkedHashMap adapters, String requestAgent) {}

    public String getName() {
        return null;
    }
}
