/*
 * Delegates options, component registration and manifest parsing to one GlideCacheModule held for
 * its lifetime. It excludes no modules.
 */
package com.bumptech.glide;

import android.content.Context;

import androidx.annotation.NonNull;

import com.bumptech.glide.manager.RequestManagerRetriever;
import com.jallarel.app.model.source.local.cache.GlideCacheModule;
import com.jallarel.app.model.source.local.cache.GlideRequests;

import java.util.Collections;
import java.util.Set;

/**
 * What Glide's annotation processor generates for an app's AppGlideModule: Glide finds this class
 * by name, applies GlideCacheModule's options, and builds its RequestManagers as GlideRequests,
 * which GlideApp hands out.
 */
final class GeneratedAppGlideModuleImpl extends GeneratedAppGlideModule {
    private final GlideCacheModule appGlideModule = new GlideCacheModule();

    /**
     * Glide creates this class reflectively through a Context constructor; the context is not
     * kept.
     */
    public GeneratedAppGlideModuleImpl(Context context) {
    }

    @Override
    public void applyOptions(@NonNull Context context, @NonNull GlideBuilder builder) {
        appGlideModule.applyOptions(context, builder);
    }

    @Override
    public void registerComponents(@NonNull Context context, @NonNull Glide glide, @NonNull Registry registry) {
        appGlideModule.registerComponents(context, glide, registry);
    }

    @Override
    public boolean isManifestParsingEnabled() {
        // GlideCacheModule's answer decides whether Glide also reads GlideModule entries from the
        // manifest.
        return appGlideModule.isManifestParsingEnabled();
    }

    @NonNull
    @Override
    public Set<Class<?>> getExcludedModuleClasses() {
        // An empty set means no discovered module is left out.
        return Collections.emptySet();
    }

    @NonNull
    @Override
    RequestManagerRetriever.RequestManagerFactory getRequestManagerFactory() {
        // The constructor reference matches RequestManagerFactory's build signature, so every
        // manager Glide creates is a GlideRequests.
        return GlideRequests::new;
    }
}
