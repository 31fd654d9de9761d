package com.zalnovel.framework.internal;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Provider for AppLaunchDelegate. Each get() builds a new delegate with its own BroadcastSender.
 */
public final class AppLaunchDelegateFactory2 implements Factory {
    private final RepositoryModule module;

    public AppLaunchDelegateFactory2(RepositoryModule module) {
        this.module = module;
    }

    @Override
    public Object get() {
        return provideInstance();
    }

    public AppLaunchDelegate provideInstance() {
        // A null from the module throws here instead of being handed out.
        return Preconditions.checkNotNull(module.createAppLauncherDelegate(), "Cannot return null from a non-@Nullable @Provides method");
    }

    public static AppLaunchDelegateFactory2 create(RepositoryModule module) {
        return new AppLaunchDelegateFactory2(module);
    }
}
