/*
 * Dagger factory for AppResolver: each get calls RepositoryModule.createChooseRepository, which
 * builds a new resolver on the activity. A null result makes checkNotNull throw with the given
 * message.
 */
package com.zalnovel.framework.internal;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class RepositoryModuleAppResolverFactory implements Factory {
    private final RepositoryModule module;

    public RepositoryModuleAppResolverFactory(RepositoryModule module) {
        this.module = module;
    }

    @Override
    public Object get() {
        return provideInstance();
    }

    public AppResolver provideInstance() {
        return Preconditions.checkNotNull(module.createChooseRepository(), "Cannot return null from a non-@Nullable @Provides method");
    }

    public static RepositoryModuleAppResolverFactory create(RepositoryModule module) {
        return new RepositoryModuleAppResolverFactory(module);
    }
}
