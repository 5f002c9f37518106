// Stand-in for Cronet's reader of the app manifest's meta-data (TypefaceCreator.createCronetEngine).
package unnamed;

import android.content.Context;
import android.os.Bundle;

public final class CronetMetadata {
    public static Bundle read(Context context) {
        return new Bundle();
    }
}
