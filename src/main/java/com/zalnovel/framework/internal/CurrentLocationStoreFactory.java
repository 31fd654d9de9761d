/*
 * Builds a CurrentLocationStore from injected DirectoryManager and ThreadSchedulers providers; it
 * can be reached through the generic get() or the typed create().
 */
package com.zalnovel.framework.internal;

import javax.inject.Provider;

public final class CurrentLocationStoreFactory implements ScopedFactory {

    private final Provider<DirectoryManager> directoryManagerProvider;

    private final Provider<ThreadSchedulers> schedulerProvider;

    @Override
    public Object get() {
        return create();
    }

    public CurrentLocationStoreFactory(Provider<DirectoryManager> directoryManagerProvider, Provider<ThreadSchedulers> schedulerProvider) {
        this.directoryManagerProvider = directoryManagerProvider;
        this.schedulerProvider = schedulerProvider;
    }

    /**
     * Every call queries both providers and makes a new store with its own initial state, so
     * stores built here do not share tab state.
     */
    public CurrentLocationStore create() {
        return new CurrentLocationStore(directoryManagerProvider.get(), schedulerProvider.get());
    }

    public static CurrentLocationStoreFactory create(Provider<DirectoryManager> directoryManagerProvider, Provider<ThreadSchedulers> schedulerProvider) {
        return new CurrentLocationStoreFactory(directoryManagerProvider, schedulerProvider);
    }
}
