/*
 * Contract for writing a value, loading one by resource id and theme, and naming its class.
 */
package unnamed;

import android.content.res.Resources;

import java.io.IOException;

public interface ResourceCodec {
    abstract void write(Object value) throws IOException;

    abstract Object loadResource(int resId, Resources.Theme theme, Resources resources);

    abstract Class getDataClass();
}
