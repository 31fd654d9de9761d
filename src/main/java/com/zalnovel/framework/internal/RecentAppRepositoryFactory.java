package com.zalnovel.framework.internal;

/**
 * get() pulls gson and storage from the providers on every call and builds a new RecentAppStore
 * from them.
 */
public final class RecentAppRepositoryFactory implements ScopedFactory {
    private final ChooserModule module;

    private final bkj<xz> gsonProvider;

    private final bkj<AppStorage> storageProvider;

    @Override
    public Object c() {
        return get();
    }

    public RecentAppRepositoryFactory(ChooserModule module, bkj<xz> gsonProvider, bkj<AppStorage> storageProvider) {
        this.module = module;
        this.gsonProvider = gsonProvider;
        this.storageProvider = storageProvider;
    }

    public RecentAppStore get() {
        return axf.a(module.provideRecentAppRepository(gsonProvider.c(), storageProvider.c()), "Cannot return null from a non-@Nullable @Provides method");
    }

    public static RecentAppRepositoryFactory create(ChooserModule module, bkj<xz> gsonProvider, bkj<AppStorage> storageProvider) {
        return new RecentAppRepositoryFactory(module, gsonProvider, storageProvider);
    }
}
