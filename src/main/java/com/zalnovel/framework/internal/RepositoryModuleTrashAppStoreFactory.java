/*
 * Dagger factory for TrashAppStore: get reads one Gson and one AppStorage from the providers and
 * passes them to RepositoryModule.createTrashAppRepository, which wraps the Gson in a
 * TrashAppMapSerializer. Each get repeats this and builds a new store.
 */
package com.zalnovel.framework.internal;

import com.google.gson.Gson;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class RepositoryModuleTrashAppStoreFactory implements Factory {
    private final RepositoryModule module;
    private final Provider<Gson> gsonProvider;
    private final Provider<AppStorage> storageProvider;

    public RepositoryModuleTrashAppStoreFactory(RepositoryModule module,
            Provider<Gson> gsonProvider,
            Provider<AppStorage> storageProvider) {
        this.module = module;
        this.gsonProvider = gsonProvider;
        this.storageProvider = storageProvider;
    }

    @Override
    public Object get() {
        return provideInstance();
    }

    public TrashAppStore provideInstance() {
        // A null from the module makes checkNotNull throw a NullPointerException with this
        // message.
        return Preconditions.checkNotNull(module.createTrashAppRepository(gsonProvider.get(), storageProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
    }

    public static RepositoryModuleTrashAppStoreFactory create(RepositoryModule module,
            Provider<Gson> gsonProvider,
            Provider<AppStorage> storageProvider) {
        return new RepositoryModuleTrashAppStoreFactory(module, gsonProvider, storageProvider);
    }
}
