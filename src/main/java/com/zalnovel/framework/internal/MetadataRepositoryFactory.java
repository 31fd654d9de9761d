/*
 * Dagger factory for AppChooseRepository. get delegates to provideInstance, which reads the gson,
 * storage and resolver providers and passes their values to
 * RepositoryModule.createMetadataRepository. Nothing is cached here, so each get asks the module
 * for a new repository.
 */
package com.zalnovel.framework.internal;

import com.google.gson.Gson;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class MetadataRepositoryFactory implements Factory {
    private final RepositoryModule module;
    private final Provider<Gson> gsonProvider;
    private final Provider<AppStorage> storageProvider;
    private final Provider<AppResolver> chooseRepositoryProvider;

    public MetadataRepositoryFactory(RepositoryModule module,
            Provider<Gson> gsonProvider,
            Provider<AppStorage> storageProvider,
            Provider<AppResolver> chooseRepositoryProvider) {
        this.module = module;
        this.gsonProvider = gsonProvider;
        this.storageProvider = storageProvider;
        this.chooseRepositoryProvider = chooseRepositoryProvider;
    }

    @Override
    public Object get() {
        return provideInstance();
    }

    public AppChooseRepository provideInstance() {
        // Providers are read in the module's parameter order; a null result makes checkNotNull
        // throw with the given message.
        return Preconditions.checkNotNull(module.createMetadataRepository(gsonProvider.get(), storageProvider.get(), chooseRepositoryProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
    }

    /**
     * Only stores its arguments; no provider is read until get.
     */
    public static MetadataRepositoryFactory create(RepositoryModule module,
            Provider<Gson> gsonProvider,
            Provider<AppStorage> storageProvider,
            Provider<AppResolver> chooseRepositoryProvider) {
        return new MetadataRepositoryFactory(module, gsonProvider, storageProvider, chooseRepositoryProvider);
    }
}
