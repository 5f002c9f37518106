// Stand-in for datatransport's SchemaManager factory (ProviderFactory).
package unnamed;

import android.content.Context;

public final class EventTransportFactory {
    public static final Object DEFAULT_KIND = new Object();

    public EventTransportFactory(Object kind, Context context, String name) {}
}
