/*
 * Wraps the chooser module's recent-app provider method, so a dependency graph can ask for
 * RecentAppStore instances through get().
 */
package com.zalnovel.framework.internal;

import com.google.gson.Gson;
import dagger.internal.Preconditions;
import javax.inject.Provider;

/**
 * get() pulls gson and storage from the providers on every call and builds a new RecentAppStore
 * from them.
 */
public final class RecentAppStoreFactory implements ScopedFactory {
    private final ChooserModule module;

    private final Provider<Gson> gsonProvider;

    private final Provider<AppStorage> storageProvider;

    public RecentAppStoreFactory(ChooserModule module, Provider<Gson> gsonProvider, Provider<AppStorage> storageProvider) {
        this.module = module;
        this.gsonProvider = gsonProvider;
        this.storageProvider = storageProvider;
    }

    public RecentAppStore get() {
        // Java evaluates arguments left to right, so gson is read before storage. A null store
        // from the module throws NullPointerException with this message instead of being returned.
        return Preconditions.checkNotNull(module.provideRecentAppRepository(gsonProvider.get(), storageProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
    }

    /**
     * Same as the constructor, and it reads no provider.
     */
    public static RecentAppStoreFactory create(ChooserModule module, Provider<Gson> gsonProvider, Provider<AppStorage> storageProvider) {
        return new RecentAppStoreFactory(module, gsonProvider, storageProvider);
    }
}
