/*
 * Memoizes a Provider with double-checked locking. The volatile cache is read without a lock, and
 * only the earliest callers synchronize to fill it from the wrapped factory, which is then
 * released. The static provider method is the entry point and avoids wrapping twice.
 */
package com.zalnovel.framework.internal;

import javax.inject.Provider;

// Caches the first value produced by the wrapped provider and returns it on every later call.
public final class ScopedProvider<T> implements Provider<T> {

    private static final boolean assertionsOff;

    /**
     * The UNINITIALIZED sentinel marks an empty cache, so a null result from the factory is cached
     * too and not recomputed.
     */
    private volatile Object cachedValue = UNINITIALIZED;
    private volatile Provider<T> factory;

    private ScopedProvider(Provider<T> factory) {
        if (!assertionsOff && factory == null) {
            throw new AssertionError();
        } else {
            this.factory = factory;
        }
    }

    @Override
    public T get() {
        Object value = this.cachedValue;
        if(value == UNINITIALIZED) {
            synchronized(this) {
                value = this.cachedValue;
                if(value == UNINITIALIZED) {
                    value = this.factory.get();
                    // The lock is reentrant, so if the factory calls back into get on this thread,
                    // the inner call stores its value first; this check throws when the outer
                    // result differs.
                    Object currentValue = this.cachedValue;
                    if(currentValue != UNINITIALIZED && currentValue != value) {
                        throw new IllegalStateException("Scoped provider was invoked recursively returning different results: " + currentValue + " & " + value + ". This is likely due to a circular dependency.");
                    }

                    this.cachedValue = value;
                    // Drops the factory so it can be collected; later calls never reach it.
                    this.factory = null;
                }
            }
        }

        return (T) value;
    }

    private static final Object UNINITIALIZED;

    static {
        assertionsOff = true;
        UNINITIALIZED = new Object();
    }


    public static <P extends Provider<T>, T> Provider<T> provider(P delegate) {
        Preconditions.requireNonNull(delegate);
        // An existing ScopedProvider is returned as is, so wrapping twice adds no second cache.
        return delegate instanceof ScopedProvider? delegate: new ScopedProvider<T>(delegate);
    }
}
