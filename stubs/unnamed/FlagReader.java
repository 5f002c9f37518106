// Stand-in for the Play "hsdp" client's flag reader (HsdpFeatureHelper).
package unnamed;

import android.content.Context;

public final class FlagReader {
    public static boolean isEnabled(Context context, String flag) {
        return false;
    }
}
