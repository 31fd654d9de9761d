package com.zalnovel.framework.internal;

import android.content.Context;

/**
 * The monitor gets its context from contextProvider, not from the module field. Every get() builds
 * a new monitor with new observers.
 */
public final class AppInfoRepositoryFactory implements ScopedFactory {
    private final ChooserModule module;

    private final bkj<Context> contextProvider;

    private final bkj<DeviceInfo> resourceProvider;

    @Override
    public Object c() {
        return get();
    }

    public AppInfoRepositoryFactory(ChooserModule module, bkj<Context> contextProvider, bkj<DeviceInfo> resourceProvider) {
        this.module = module;
        this.contextProvider = contextProvider;
        this.resourceProvider = resourceProvider;
    }

    public ConfigurationMonitor get() {
        return axf.a(module.provideAppInfoRepository(contextProvider.c(), resourceProvider.c()), "Cannot return null from a non-@Nullable @Provides method");
    }

    public static AppInfoRepositoryFactory create(ChooserModule module, bkj<Context> contextProvider, bkj<DeviceInfo> resourceProvider) {
        return new AppInfoRepositoryFactory(module, contextProvider, resourceProvider);
    }
}
