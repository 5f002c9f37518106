/*
 * One object serves as both the Glide factory and the loader: build returns itself. Each App gets
 * LoadData keyed by its diff key, whose fetcher hands over the drawable straight from loadData.
 * Because of the key, Apps with equal diff keys can share one cached result.
 */
package unnamed;

import android.content.Context;
import android.graphics.drawable.Drawable;

import androidx.core.content.ContextCompat;

import com.bumptech.glide.Priority;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.Options;
import com.bumptech.glide.load.data.DataFetcher;
import com.bumptech.glide.load.model.ModelLoader;
import com.bumptech.glide.load.model.ModelLoaderFactory;
import com.bumptech.glide.load.model.MultiModelLoaderFactory;
import com.bumptech.glide.signature.ObjectKey;

import net.raltatia.accessibility_shortcut.R;
import net.raltatia.accessibility_shortcut.model.App;

/**
 * Glide loader that gives the icon of an App: its activity's icon, or the Quick Settings icon for "QS".
 */
public final class NetworkProvider implements ModelLoaderFactory<App, Drawable>, ModelLoader<App, Drawable> {
    public final Context context;

    public NetworkProvider(Context context) {
        // Only the application context is kept, since this loader can outlive any screen.
        this.context = context.getApplicationContext();
    }

    // ServiceProvider (a library fragment) builds one this way and only passes it on.
    public NetworkProvider(Context context, byte kind) {
        this(context);
    }

    @Override
    public ModelLoader<App, Drawable> build(MultiModelLoaderFactory multiFactory) {
        return this;
    }

    @Override
    public void teardown() {
    }

    @Override
    public LoadData<Drawable> buildLoadData(App app, int width, int height, Options options) {
        // The cache key comes from getDiffKey. A changed icon with an unchanged key may therefore
        // still show the cached drawable.
        return new LoadData<>(new ObjectKey(app.getDiffKey()), new DataFetcher<Drawable>() {
            @Override
            public void loadData(Priority priority, DataCallback<? super Drawable> callback) {
                // The callback runs synchronously on Glide's thread. An app whose package name is
                // "QS" gets the bundled Quick Settings icon instead of an icon looked up from an
                // installed app.
                callback.onDataReady(app.getPackageName().equals("QS")
                        ? ContextCompat.getDrawable(context, R.mipmap.ic_quick_settings)
                        : app.getIcon(context));
            }

            // cleanup and cancel have nothing to do, because loadData has already finished by the
            // time either could run.
            @Override
            public void cleanup() {
            }

            @Override
            public void cancel() {
            }

            @Override
            public Class<Drawable> getDataClass() {
                return Drawable.class;
            }

            @Override
            public DataSource getDataSource() {
                return DataSource.LOCAL;
            }
        });
    }

    @Override
    public boolean handles(App app) {
        // Accepts every App, so the "QS" entry also goes through this loader.
        return true;
    }
}
