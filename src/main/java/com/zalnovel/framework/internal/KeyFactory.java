/*
 * Supplies new UniqueKey objects through one shared instance; get delegates to createKey, so each
 * call to either builds a new key.
 */
package com.zalnovel.framework.internal;

public final class KeyFactory implements ScopedFactory {
    private static final KeyFactory INSTANCE = new KeyFactory();

    @Override
    public Object get() {
        return createKey();
    }

    public UniqueKey createKey() {
        return new UniqueKey();
    }

    public static KeyFactory getInstance() {
        return INSTANCE;
    }
}
