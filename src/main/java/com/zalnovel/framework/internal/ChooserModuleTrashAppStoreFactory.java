/*
 * Supplies TrashAppStore objects for the chooser graph by delegating to ChooserModule, with the
 * module and both providers fixed at construction and never replaced.
 */
package com.zalnovel.framework.internal;

import com.google.gson.Gson;
import dagger.internal.Preconditions;
import javax.inject.Provider;

/**
 * get() pulls gson and storage from the providers on every call and builds a new TrashAppStore
 * from them.
 */
public final class ChooserModuleTrashAppStoreFactory implements ScopedFactory {
    private final ChooserModule module;

    private final Provider<Gson> gsonProvider;

    private final Provider<AppStorage> storageProvider;

    public ChooserModuleTrashAppStoreFactory(ChooserModule module, Provider<Gson> gsonProvider, Provider<AppStorage> storageProvider) {
        this.module = module;
        this.gsonProvider = gsonProvider;
        this.storageProvider = storageProvider;
    }

    public TrashAppStore get() {
        // Gson is read before storage because arguments evaluate left to right; a null from the
        // module ends in a NullPointerException carrying the message rather than a null store.
        return Preconditions.checkNotNull(module.provideTrashAppRepository(gsonProvider.get(), storageProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
    }

    public static ChooserModuleTrashAppStoreFactory create(ChooserModule module, Provider<Gson> gsonProvider, Provider<AppStorage> storageProvider) {
        return new ChooserModuleTrashAppStoreFactory(module, gsonProvider, storageProvider);
    }
}
