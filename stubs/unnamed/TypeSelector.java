// Stand-in for two shrunk roles under one name: Glide's MultiModelLoaderFactory
// (ServiceProvider.createLoader) and a datatransport factory (ProviderFactory).
package unnamed;

import android.content.Context;

public class TypeSelector {
    public TypeSelector(Context context, ConfigOption first, ConfigOption second, byte kind) {}

    public Object build(Class modelClass, Class dataClass) {
        return null;
    }
}
