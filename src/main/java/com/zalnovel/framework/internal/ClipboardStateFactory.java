/*
 * Factory that returns a new ClipboardState on every get or create call. The one shared factory
 * instance is built when the class loads and is handed out by getInstance.
 */
package com.zalnovel.framework.internal;

import dagger.internal.Factory;

public final class ClipboardStateFactory implements Factory {

    @Override
    public Object get() {
        return this.create();
    }

    public ClipboardState create() {
        return new ClipboardState();
    }

    public static ClipboardStateFactory getInstance() {
        return INSTANCE;
    }

    private static final ClipboardStateFactory INSTANCE;

    static {
        ClipboardStateFactory instance = new ClipboardStateFactory();
        INSTANCE = instance;
    }
}
