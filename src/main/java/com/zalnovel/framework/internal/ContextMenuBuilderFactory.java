/*
 * Returns a new ContextMenuBuilder on each get or create call. It asks the injected provider for a
 * MenuProvider every time, and createFrom is a static shorthand for the constructor.
 */
package com.zalnovel.framework.internal;

import dagger.internal.Factory;
import javax.inject.Provider;

public final class ContextMenuBuilderFactory implements Factory {

    private final Provider<MenuProvider> menuProvider;

    @Override
    public Object get() {
        return this.create();
    }

    public ContextMenuBuilder create() {

        return new ContextMenuBuilder(menuProvider.get());
    }

    public ContextMenuBuilderFactory(Provider<MenuProvider> menuProvider) {
        this.menuProvider = menuProvider;
    }

    public static ContextMenuBuilderFactory createFrom(Provider<MenuProvider> menuProvider) {
        return new ContextMenuBuilderFactory(menuProvider);
    }
}
