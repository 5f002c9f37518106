/*
 * Lets Glide turn App model objects into Drawables by registering a NetworkProvider built from the
 * context. append adds it after loaders already registered for that pair, so they are tried first.
 */
package net.raltatia.accessibility_shortcut;

import android.content.Context;
import android.graphics.drawable.Drawable;

import com.bumptech.glide.Glide;
import com.bumptech.glide.Registry;
import com.bumptech.glide.annotation.GlideModule;
import com.bumptech.glide.module.AppGlideModule;

import net.raltatia.accessibility_shortcut.model.App;

import unnamed.NetworkProvider;

@GlideModule
public final class MyAppGlideModule extends AppGlideModule {

    @Override
    public final void registerComponents(final Context context, final Glide glide, final Registry registry) {
        registry.append(App.class, Drawable.class, new NetworkProvider(context));
    }
}
