/*
 * Spec that passes every constructor argument to BaseSpec and also keeps the name in its own final
 * field, which getName returns.
 */
package unnamed;

import android.os.Bundle;

import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;

public class NamedSpec extends BaseSpec {
    public final String name;

    public NamedSpec(String name, LinkedHashSet keywords, String contentUrl, LinkedHashMap extras, Bundle bundle, HashSet first, HashSet second, LinkedHashMap adapters, String requestAgent) {
        super(name, keywords, contentUrl, extras, bundle, first, second, adapters, requestAgent);
        // Kept here so getName needs nothing from BaseSpec.
        this.name = name;
    }

    @Override
    public final String getName() {
        return this.name;
    }
}
