/*
 * Dagger factory for ChooserNavigator: each get calls RepositoryModule.createNavigator, which
 * builds a new navigator on the activity, and checkNotNull throws if the module returns null.
 */
package com.zalnovel.framework.internal;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class NavigatorFactory implements Factory {
    private final RepositoryModule module;

    public NavigatorFactory(RepositoryModule module) {
        this.module = module;
    }

    @Override
    public Object get() {
        return provideInstance();
    }

    public ChooserNavigator provideInstance() {
        return Preconditions.checkNotNull(module.createNavigator(), "Cannot return null from a non-@Nullable @Provides method");
    }

    public static NavigatorFactory create(RepositoryModule module) {
        return new NavigatorFactory(module);
    }
}
