/*
 * Provider that builds a ConfigurationMonitor through ChooserModule from a Context and a
 * DeviceInfo, each taken from its own provider at call time. Nothing is cached, so each get()
 * queries both providers again, and the module creates a new monitor.
 */
package com.zalnovel.framework.internal;

import android.content.Context;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class AppInfoRepositoryFactory implements ScopedFactory {
    private final ChooserModule module;

    private final Provider<Context> contextProvider;

    private final Provider<DeviceInfo> deviceInfoProvider;

    public AppInfoRepositoryFactory(ChooserModule module, Provider<Context> contextProvider, Provider<DeviceInfo> deviceInfoProvider) {
        this.module = module;
        this.contextProvider = contextProvider;
        this.deviceInfoProvider = deviceInfoProvider;
    }

    public ConfigurationMonitor get() {
        // Preconditions.checkNotNull throws NullPointerException with this message if the module
        // ever returns null.
        return Preconditions.checkNotNull(module.provideConfigurationMonitor(contextProvider.get(), deviceInfoProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
    }

    public static AppInfoRepositoryFactory create(ChooserModule module, Provider<Context> contextProvider, Provider<DeviceInfo> deviceInfoProvider) {
        return new AppInfoRepositoryFactory(module, contextProvider, deviceInfoProvider);
    }
}
