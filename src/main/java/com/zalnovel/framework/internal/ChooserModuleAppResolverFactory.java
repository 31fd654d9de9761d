/*
 * Provider for AppResolver. Each get() asks ChooserModule for a new resolver over the module's
 * Context, and Preconditions turns a null result into a NullPointerException.
 */
package com.zalnovel.framework.internal;

import dagger.internal.Preconditions;

public final class ChooserModuleAppResolverFactory implements ScopedFactory {
    private final ChooserModule module;

    public ChooserModuleAppResolverFactory(ChooserModule module) {
        this.module = module;
    }

    public AppResolver get() {
        return Preconditions.checkNotNull(module.provideAppResolver(), "Cannot return null from a non-@Nullable @Provides method");
    }

    public static ChooserModuleAppResolverFactory create(ChooserModule module) {
        return new ChooserModuleAppResolverFactory(module);
    }
}
