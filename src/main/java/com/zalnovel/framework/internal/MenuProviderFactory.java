/*
 * Returns a new MenuProvider on each get or create call. It asks the injected ResourceProvider
 * provider for its instance every time, and createFrom is a static shorthand for the constructor.
 */
package com.zalnovel.framework.internal;

import dagger.internal.Factory;
import javax.inject.Provider;

public final class MenuProviderFactory implements Factory {


    private final Provider<ResourceProvider> resourceUtilProvider;

    @Override
    public Object get() {
        return this.create();
    }

    public MenuProvider create() {
        return new MenuProvider(this.resourceUtilProvider.get());
    }


    public MenuProviderFactory(Provider<ResourceProvider> resourceUtilProvider) {
        this.resourceUtilProvider = resourceUtilProvider;
    }

    public static MenuProviderFactory createFrom(Provider<ResourceProvider> resourceUtilProvider) {
        return new MenuProviderFactory(resourceUtilProvider);
    }
}
