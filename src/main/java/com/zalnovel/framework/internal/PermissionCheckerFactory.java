package com.zalnovel.framework.internal;

import android.content.Context;

public final class PermissionCheckerFactory implements axd {

    private final bkj<Context> contextProvider;

    /**
     * Delegates to create, so each call builds a new PermissionChecker with a freshly fetched
     * Context.
     */
    @Override
    public Object c() {
        return this.create();
    }

    public PermissionChecker create() {
        return new PermissionChecker(this.contextProvider.c());
    }


    public PermissionCheckerFactory(bkj<Context> contextProvider) {
        this.contextProvider = contextProvider;
    }

    public static PermissionCheckerFactory createFrom(bkj<Context> contextProvider) {
        return new PermissionCheckerFactory(contextProvider);
    }
}
