/*
 * Dagger factory reached through one shared static instance; each get creates a new Clock.
 */
package com.zalnovel.framework.internal;

import dagger.internal.Factory;

public final class ClockFactory implements Factory {
    private final static ClockFactory INSTANCE = new ClockFactory();

    @Override
    public Object get() {
        return createClock();
    }

    public Clock createClock() {
        return new Clock();
    }

    public static ClockFactory getInstance() {
        return INSTANCE;
    }
}
