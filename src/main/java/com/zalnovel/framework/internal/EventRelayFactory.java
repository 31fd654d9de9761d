/*
 * Dagger factory reached through one shared static instance; each get creates a separate
 * EventRelay, so this factory does not share relays.
 */
package com.zalnovel.framework.internal;

import dagger.internal.Factory;

public final class EventRelayFactory implements Factory {
    private final static EventRelayFactory INSTANCE = new EventRelayFactory();

    @Override
    public Object get() {
        return createEventRelay();
    }

    public EventRelay createEventRelay() {
        return new EventRelay();
    }

    public static EventRelayFactory getInstance() {
        return INSTANCE;
    }
}
