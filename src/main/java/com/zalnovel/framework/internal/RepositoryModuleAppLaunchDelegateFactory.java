/*
 * Dagger factory that asks RepositoryModule.createAppLauncherDelegate for a new AppLaunchDelegate
 * on every get. checkNotNull throws if the module returns null, and create only stores the module.
 */
package com.zalnovel.framework.internal;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class RepositoryModuleAppLaunchDelegateFactory implements Factory {
    private final RepositoryModule module;

    public RepositoryModuleAppLaunchDelegateFactory(RepositoryModule module) {
        this.module = module;
    }

    @Override
    public Object get() {
        return provideInstance();
    }

    public AppLaunchDelegate provideInstance() {
        return Preconditions.checkNotNull(module.createAppLauncherDelegate(), "Cannot return null from a non-@Nullable @Provides method");
    }

    public static RepositoryModuleAppLaunchDelegateFactory create(RepositoryModule module) {
        return new RepositoryModuleAppLaunchDelegateFactory(module);
    }
}
