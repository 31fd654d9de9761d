/*
 * Provider that hands back one fixed object on every get call.
 */
package com.zalnovel.framework.internal;

public final class InstanceProvider<T> implements ScopedFactory<T> {

    private static final InstanceProvider<Object> EMPTY = new InstanceProvider<Object>((Object)null);
    private final T instance;

    public static <T> ScopedFactory<T> of(T instance) {
        // Rejects null with a NullPointerException carrying this message, so a provider built here
        // never returns null.
        return new InstanceProvider<>(Preconditions.requireNonNull(instance, "instance cannot be null"));
    }

    private InstanceProvider(T instance) {
        this.instance = instance;
    }

    @Override
    public T get() {
        return this.instance;
    }
}
