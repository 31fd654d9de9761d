/*
 * Provider that hands out the screen held by ChooserModule. The module stores a single screen, so
 * every get() returns that same instance, or throws NullPointerException if it were null.
 */
package com.zalnovel.framework.internal;

import dagger.internal.Preconditions;

public final class AppChooserViewFactory implements ScopedFactory {
    private final ChooserModule module;

    public AppChooserViewFactory(ChooserModule module) {
        this.module = module;
    }

    public AppChooserView get() {
        return Preconditions.checkNotNull(module.provideScreen(), "Cannot return null from a non-@Nullable @Provides method");
    }

    public static AppChooserViewFactory create(ChooserModule module) {
        return new AppChooserViewFactory(module);
    }
}
