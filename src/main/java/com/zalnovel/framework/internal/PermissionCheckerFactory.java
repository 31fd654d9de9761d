/*
 * Returns a new PermissionChecker on each get or create call. It asks the injected Context
 * provider for its instance every time, and createFrom is a static shorthand for the constructor.
 */
package com.zalnovel.framework.internal;

import android.content.Context;
import dagger.internal.Factory;
import javax.inject.Provider;

public final class PermissionCheckerFactory implements Factory {

    private final Provider<Context> contextProvider;

    @Override
    public Object get() {
        return this.create();
    }

    public PermissionChecker create() {
        return new PermissionChecker(this.contextProvider.get());
    }


    public PermissionCheckerFactory(Provider<Context> contextProvider) {
        this.contextProvider = contextProvider;
    }

    public static PermissionCheckerFactory createFrom(Provider<Context> contextProvider) {
        return new PermissionCheckerFactory(contextProvider);
    }
}
