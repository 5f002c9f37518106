/*
 * One object that serves several interfaces for a context, with the type byte choosing what get
 * and createLoader return. get returns the ConnectivityManager for type 5. For any other type it
 * assembles a ServiceImpl, filling each dependency that is still unset with a default.
 * initializeAsync runs InitRunnable on a private pool of at most one thread. The remaining methods
 * ignore the type.
 */
package unnamed;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.drawable.Drawable;
import android.net.ConnectivityManager;

import com.google.android.play.core.hsdp.service.HsdpDeepLinkServiceFactory;

import java.io.InputStream;
import java.util.ArrayList;
import java.util.Collections;
import java.util.concurrent.LinkedBlockingDeque;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

public final class ServiceProvider implements ModelTypeProvider, ResourceCodec, ResourceDecoder, ResourceEncoder, ModelLoader, ResourceFetcher {
    public final byte type;
    public final Context context;

    public ServiceProvider(Context context, byte b) {
        this.type = b;
        this.context = context;
    }

    /**
     * This constructor keeps the application context and fixes the type at 1.
     */
    public ServiceProvider(Context context) {
        this.type = (byte) 1;
        this.context = context.getApplicationContext();
    }

    @Override
    public final Object get() {
        switch (this.type) {
            case 5:
                // "connectivity" is the value of Context.CONNECTIVITY_SERVICE.
                return (ConnectivityManager) this.context.getSystemService("connectivity");
            default:
                ServiceBuilder serviceBuilder = new ServiceBuilder();
                Context context = this.context;
                serviceBuilder.context = context;
                // getClass throws here if the context is null, before anything is built.
                context.getClass();
                // Each check fills a builder field only when it is still null. The fields are
                // filled in order because the retry and executor defaults receive the builder
                // itself.
                if (((ResourceFetcher) serviceBuilder.defaultProvider) == null) {
                    serviceBuilder.defaultProvider = ServiceImpl.defaultProvider;
                }
                if (((ResourceFetcher) serviceBuilder.networkProvider) == null) {
                    serviceBuilder.networkProvider = SingletonFactory.provider(new NetworkProvider((Context) serviceBuilder.context, (byte) 4));
                }
                if (((RetryPolicy) serviceBuilder.retryPolicy) == null) {
                    serviceBuilder.retryPolicy = new RetryPolicy(serviceBuilder, (byte) 28);
                }
                if (((ResourceFetcher) serviceBuilder.initializerProvider) == null) {
                    Context context2 = (Context) serviceBuilder.context;
                    ArrayList arrayList = new ArrayList();
                    // The initializer group lists the resource-based initializer first and
                    // DefaultInitializer second.
                    Collections.addAll(arrayList, new InitializerInterface[]{new ResourceInitializer(new ResourceLoader(context2)), new DefaultInitializer()});
                    serviceBuilder.initializerProvider = SingletonFactory.provider(new InitializerGroup(arrayList));
                }
                if (((ExecutorProvider) serviceBuilder.executorProvider) == null) {
                    serviceBuilder.executorProvider = new ExecutorProvider(serviceBuilder, (byte) 1);
                }
                // All six dependencies are read back from the builder, so any value set earlier
                // takes the place of its default.
                return new ServiceImpl((Context) serviceBuilder.context, (ResourceFetcher) serviceBuilder.defaultProvider, (ResourceFetcher) serviceBuilder.networkProvider, (RetryPolicy) serviceBuilder.retryPolicy, (ResourceFetcher) serviceBuilder.initializerProvider, (ExecutorProvider) serviceBuilder.executorProvider);
        }
    }

    @Override
    public final Loader createLoader(TypeSelector typeSelector) {
        // Type 0 gives a loader that uses this object as its source, and type 3 gives
        // ResourceLoaderImpl. Any other type builds a loader on the Integer to InputStream loader
        // from typeSelector.
        switch (this.type) {
            case 0:
                return new DrawableLoader(this.context, this);
            case 3:
                return new ResourceLoaderImpl(this.context, (byte) 2);
            default:
                return new DrawableLoader(this.context, typeSelector.build(Integer.class, InputStream.class));
        }
    }

    @Override
    public final void initializeAsync(InitCallback initCallback) {
        NamedThreadFactory namedThreadFactory = new NamedThreadFactory("EmojiCompatInitializer");
        LinkedBlockingDeque linkedBlockingDeque = new LinkedBlockingDeque();
        TimeUnit timeUnit = TimeUnit.SECONDS;
        // With no core threads and an unbounded queue, the pool never grows past one thread, so
        // tasks run one at a time. The thread ends after 15 idle seconds.
        ThreadPoolExecutor threadPoolExecutor = new ThreadPoolExecutor(0, 1, 15L, timeUnit, linkedBlockingDeque, namedThreadFactory);
        threadPoolExecutor.allowCoreThreadTimeOut(true);
        // The executor is passed to InitRunnable along with the callback.
        threadPoolExecutor.execute(new InitRunnable(this, initCallback, threadPoolExecutor, (byte) 2));
    }

    @Override
    public final void write(Object obj) {
        Drawable drawable = (Drawable) obj;
    }

    @Override
    public final Class getDataClass() {
        return Drawable.class;
    }

    @Override
    public final Object getDeepLinkService() {
        return HsdpDeepLinkServiceFactory._lambda$createInternal$1(this.context);
    }

    @Override
    public final Object loadResource(int resId, Resources.Theme theme, Resources resources) {
        Context context = this.context;
        // The same context is passed as both of the first two arguments.
        return DrawableDecoding.getDrawable(context, context, resId, theme);
    }
}
