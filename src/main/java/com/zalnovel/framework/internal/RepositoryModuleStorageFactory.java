/*
 * Dagger factory for AppStorage: get calls RepositoryModule.createStorage every time, so without
 * an outer caching provider each caller gets its own storage. A null result fails checkNotNull.
 */
package com.zalnovel.framework.internal;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class RepositoryModuleStorageFactory implements Factory {
    private final RepositoryModule module;

    public RepositoryModuleStorageFactory(RepositoryModule module) {
        this.module = module;
    }

    @Override
    public Object get() {
        return provideInstance();
    }

    public AppStorage provideInstance() {
        return Preconditions.checkNotNull(module.createStorage(), "Cannot return null from a non-@Nullable @Provides method");
    }

    public static RepositoryModuleStorageFactory create(RepositoryModule module) {
        return new RepositoryModuleStorageFactory(module);
    }
}
