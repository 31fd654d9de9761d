package com.zalnovel.framework.internal;

public final class ContextMenuBuilderFactory implements axd {

    private final bkj<MenuProvider> menuProvider;

    /**
     * Delegates to create, so each call builds a new ContextMenuBuilder from the provider's
     * current value.
     */
    @Override
    public Object c() {
        return this.create();
    }

    public ContextMenuBuilder create() {

        return new ContextMenuBuilder(menuProvider.c());
    }

    public ContextMenuBuilderFactory(bkj<MenuProvider> menuProvider) {
        this.menuProvider = menuProvider;
    }

    public static ContextMenuBuilderFactory createFrom(bkj<MenuProvider> menuProvider) {
        return new ContextMenuBuilderFactory(menuProvider);
    }
}
