/*
 * Singleton ScopedFactory whose get() and createMapper() each return a new DiffDataMapper; only
 * the provider itself is shared through getInstance().
 */
package com.zalnovel.framework.internal;

public final class DiffDataMapperProvider implements ScopedFactory {

    private static final DiffDataMapperProvider INSTANCE = new DiffDataMapperProvider();

    @Override
    public Object get() {
        return createMapper();
    }

    public DiffDataMapper createMapper() {
        return new DiffDataMapper();
    }

    public static DiffDataMapperProvider getInstance() {
        return INSTANCE;
    }
}
