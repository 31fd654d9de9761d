/*
 * Dagger factory that builds a new FileOpenIntentFactory on every get call, passing the
 * AppLauncher its provider returns at that moment; create is the static constructor for the
 * factory.
 */
package com.zalnovel.framework.internal;

import dagger.internal.Factory;
import javax.inject.Provider;

public final class FileOpenIntentFactoryProvider implements Factory {

    private final Provider<AppLauncher> controllerProvider;

    @Override
    public Object get() {
        return newInstance();
    }

    public FileOpenIntentFactory newInstance() {
        return new FileOpenIntentFactory(this.controllerProvider.get());
    }

    public FileOpenIntentFactoryProvider(Provider<AppLauncher> controllerProvider) {
        this.controllerProvider =controllerProvider;
    }

    public static FileOpenIntentFactoryProvider create(Provider<AppLauncher> controllerProvider) {
        return new FileOpenIntentFactoryProvider(controllerProvider);
    }


}
