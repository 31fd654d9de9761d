/*
 * Stateless Dagger factory shared as one instance; each get or create returns a new
 * FileItemDiffCallback, so callers never share the callback's stored lists.
 */
package com.zalnovel.framework.internal;

import dagger.internal.Factory;

public final class FileItemDiffCallbackFactory implements Factory
{
    private static final FileItemDiffCallbackFactory INSTANCE = new FileItemDiffCallbackFactory();

    @Override
    public Object get() {
        return create();
    }

    public FileItemDiffCallback create() {
        return new FileItemDiffCallback();
    }

    public static FileItemDiffCallbackFactory getInstance() {
        return INSTANCE;
    }
}
