package com.zalnovel.framework.internal;

import com.google.gson.Gson;
import dagger.internal.Preconditions;
import javax.inject.Provider;

/**
 * get() pulls gson and storage from the providers on every call and builds a new RecentAppStore
 * from them.
 */
public final class RecentAppRepositoryFactory implements ScopedFactory {
    private final ChooserModule module;

    private final Provider<Gson> gsonProvider;

    private final Provider<AppStorage> storageProvider;

    public Object c() {
        return get();
    }

    public RecentAppRepositoryFactory(ChooserModule module, Provider<Gson> gsonProvider, Provider<AppStorage> storageProvider) {
        this.module = module;
        this.gsonProvider = gsonProvider;
        this.storageProvider = storageProvider;
    }

    public RecentAppStore get() {
        return Preconditions.checkNotNull(module.provideRecentAppRepository(gsonProvider.get(), storageProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
    }

    public static RecentAppRepositoryFactory create(ChooserModule module, Provider<Gson> gsonProvider, Provider<AppStorage> storageProvider) {
        return new RecentAppRepositoryFactory(module, gsonProvider, storageProvider);
    }
}
