package com.zalnovel.framework.internal;

import dagger.internal.Preconditions;

/**
 * get() calls the module on every call, so each call creates a new AppResolver.
 */
public final class ActivityChooseRepositoryFactory implements ScopedFactory {
    private final ChooserModule module;

    public Object c() {
        return get();
    }

    public ActivityChooseRepositoryFactory(ChooserModule module) {
        this.module = module;
    }

    public AppResolver get() {
        return Preconditions.checkNotNull(module.provideAppResolver(), "Cannot return null from a non-@Nullable @Provides method");
    }

    public static ActivityChooseRepositoryFactory create(ChooserModule module) {
        return new ActivityChooseRepositoryFactory(module);
    }
}
