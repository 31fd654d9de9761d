/*
 * Dagger factory that builds a new ResourceProvider on each get from a Context and a
 * DirectoryManager taken from their providers at that moment; the static create only stores the
 * providers.
 */
package com.zalnovel.framework.internal;

import android.content.Context;
import dagger.internal.Factory;
import javax.inject.Provider;

public final class ResourceProviderFactory implements Factory {
    private final Provider<Context> contextProvider;
    private final Provider<DirectoryManager> settingsProvider;

    @Override
    public Object get() {
        return create();
    }

    public ResourceProviderFactory(Provider<Context> contextProvider, Provider<DirectoryManager> settingsProvider) {
        this.contextProvider = contextProvider;
        this.settingsProvider = settingsProvider;
    }

    public ResourceProvider create() {
        // Fetches the context first and then the settings, matching the constructor's argument
        // order.
        return new ResourceProvider(contextProvider.get(), settingsProvider.get());
    }

    public static ResourceProviderFactory create(Provider<Context> contextProvider, Provider<DirectoryManager> settingsProvider) {
        return new ResourceProviderFactory(contextProvider, settingsProvider);
    }
}
