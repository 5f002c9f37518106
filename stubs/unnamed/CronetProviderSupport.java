// Stand-in for Cronet's provider helper reading the manifest meta-data (GeneralUtils).
package unnamed;

import android.content.Context;
import android.os.Bundle;

public final class CronetProviderSupport {
    public static Bundle metadata(Context context) {
        return null;
    }
}
