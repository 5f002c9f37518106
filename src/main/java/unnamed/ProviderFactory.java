/*
 * Supplier that builds an object from the held context, chosen by kind. Kind 0 gives a
 * TypeSelector, kind 1 the app's package name, and any other kind an EventTransportFactory for the
 * data transport events name. The context is read from the holder on each get call, not cached.
 */
package unnamed;

import android.content.Context;

public final class ProviderFactory implements ProviderSupplier {
    public final byte kind;
    public final ContextHolder contextHolder;

    public ProviderFactory(ContextHolder contextHolder, byte kind) {
        this.contextHolder = contextHolder;
        this.kind = kind;
    }

    @Override
    public final Object get() {
        switch (kind) {
            case 0:
                ContextHolder holder = contextHolder;
                Context context = (Context) holder.instance;
                return new TypeSelector(context, 
                    new ConfigOption((byte) 21),
                    new ConfigOption((byte) 16),
                    (byte) 13);
                    
            case 1:
                ContextHolder ctxHolder = contextHolder;
                Context ctx = (Context) ctxHolder.instance;
                String packageName = ctx.getPackageName();
                // A null package name is reported through NullChecks, because this provider may
                // not return null.
                if (packageName == null) {
                    NullChecks.reportNull("Cannot return null from a non-@Nullable @Provides method");
                }
                return packageName;
                
            default:
                ContextHolder defaultHolder = contextHolder;
                Context defaultContext = (Context) defaultHolder.instance;
                return new EventTransportFactory(EventTransportFactory.DEFAULT_KIND, defaultContext, "com.google.android.datatransport.events");
        }
    }
}
