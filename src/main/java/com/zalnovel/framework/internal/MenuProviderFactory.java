package com.zalnovel.framework.internal;

public final class MenuProviderFactory implements axd {


    private final bkj<ResourceProvider> resourceUtilProvider;

    /**
     * Delegates to create. Each call builds a new MenuProvider, which reads its strings and icons
     * again in its constructor.
     */
    @Override
    public Object c() {
        return this.create();
    }

    public MenuProvider create() {
        return new MenuProvider(this.resourceUtilProvider.c());
    }


    public MenuProviderFactory(bkj<ResourceProvider> resourceUtilProvider) {
        this.resourceUtilProvider = resourceUtilProvider;
    }

    public static MenuProviderFactory createFrom(bkj<ResourceProvider> resourceUtilProvider) {
        return new MenuProviderFactory(resourceUtilProvider);
    }
}
