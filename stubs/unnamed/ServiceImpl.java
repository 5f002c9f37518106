// Stand-in for the service ServiceProvider builds, of unknown library.
package unnamed;

import android.content.Context;

public class ServiceImpl {
    public static Object defaultProvider;

    public ServiceImpl(Context context, ResourceFetcher defaultProvider, ResourceFetcher networkProvider, RetryPolicy retryPolicy, ResourceFetcher initializerProvider, ExecutorProvider executorProvider) {}
}
