/*
 * Dagger factory that builds a new RelativeTimeFormatter on each get from the resource and clock
 * providers; the static create only stores the providers.
 */
package com.zalnovel.framework.internal;

import dagger.internal.Factory;
import javax.inject.Provider;

public final class RelativeTimeFormatterFactory implements Factory {
    private final Provider<ResourceProvider> resourceUtilProvider;
    private final Provider<Clock> clockProvider;

    @Override
    public Object get() {
        return create();
    }

    public RelativeTimeFormatterFactory(Provider<ResourceProvider> resourceUtilProvider, Provider<Clock> clockProvider) {
        this.resourceUtilProvider = resourceUtilProvider;
        this.clockProvider = clockProvider;
    }

    public RelativeTimeFormatter create() {
        // Works only from this package, because the formatter's constructor is package-private.
        return new RelativeTimeFormatter(this.resourceUtilProvider.get(), this.clockProvider.get());
    }

    public static RelativeTimeFormatterFactory create(Provider<ResourceProvider> resourceUtilProvider, Provider<Clock> clockProvider) {
        return new RelativeTimeFormatterFactory(resourceUtilProvider, clockProvider);
    }
}
