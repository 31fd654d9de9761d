package com.zalnovel.framework.internal;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Each get() asks the module again; nothing is cached here.
 */
public final class ThreadSchedulersProvider implements Factory {
    private final SchedulersModule module;

    public ThreadSchedulersProvider(SchedulersModule module) {
        this.module = module;
    }

    @Override
    public Object get() {
        return getSchedulers();
    }

    public ThreadSchedulers getSchedulers() {
        // Fails with this message if the module returns null, so callers never get a null
        // ThreadSchedulers.
        return Preconditions.checkNotNull(module.provideSchedulerSource(), "Cannot return null from a non-@Nullable @Provides method");
    }

    public static ThreadSchedulersProvider create(SchedulersModule module) {
        return new ThreadSchedulersProvider(module);
    }
}
