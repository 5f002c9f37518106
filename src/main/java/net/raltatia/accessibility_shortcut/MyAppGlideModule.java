package net.raltatia.accessibility_shortcut;

import android.content.Context;
import android.graphics.drawable.Drawable;

import com.bumptech.glide.Glide;

import net.raltatia.accessibility_shortcut.model.App;

import unnamed.ComponentRegistry;
import unnamed.GlideModuleBase;
import unnamed.NetworkProvider;

public final class MyAppGlideModule extends GlideModuleBase {

    @Override
    public final void registerComponents(final Context context, final Glide glide, final ComponentRegistry registry) {
        // Registers NetworkProvider so Glide can produce a Drawable from an App model.
        registry.append(App.class, Drawable.class, new NetworkProvider(context));
    }
}
