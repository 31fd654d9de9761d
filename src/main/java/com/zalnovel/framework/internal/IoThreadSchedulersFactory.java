/*
 * A Dagger factory that returns what SchedulersModule.provideIoSchedulers yields, calling it anew
 * on every get.
 */
package com.zalnovel.framework.internal;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class IoThreadSchedulersFactory implements Factory {
    private final SchedulersModule module;

    public IoThreadSchedulersFactory(SchedulersModule module) {
        this.module = module;
    }

    @Override
    public Object get() {
        return getSchedulers();
    }

    public ThreadSchedulers getSchedulers() {
        // A null result from the module fails here with the given message instead of being
        // returned.
        return Preconditions.checkNotNull(module.provideIoSchedulers(), "Cannot return null from a non-@Nullable @Provides method");
    }

    public static IoThreadSchedulersFactory create(SchedulersModule module) {
        return new IoThreadSchedulersFactory(module);
    }
}
