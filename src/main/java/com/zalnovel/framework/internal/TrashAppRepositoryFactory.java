package com.zalnovel.framework.internal;

/**
 * get() pulls gson and storage from the providers on every call and builds a new TrashAppStore
 * from them.
 */
public final class TrashAppRepositoryFactory implements ScopedFactory {
    private final ChooserModule module;

    private final bkj<xz> gsonProvider;

    private final bkj<AppStorage> storageProvider;

    @Override
    public Object c() {
        return get();
    }

    public TrashAppRepositoryFactory(ChooserModule module, bkj<xz> gsonProvider, bkj<AppStorage> storageProvider) {
        this.module = module;
        this.gsonProvider = gsonProvider;
        this.storageProvider = storageProvider;
    }

    public TrashAppStore get() {
        return axf.a(module.provideTrashAppRepository(gsonProvider.c(), storageProvider.c()), "Cannot return null from a non-@Nullable @Provides method");
    }

    public static TrashAppRepositoryFactory create(ChooserModule module, bkj<xz> gsonProvider, bkj<AppStorage> storageProvider) {
        return new TrashAppRepositoryFactory(module, gsonProvider, storageProvider);
    }
}
