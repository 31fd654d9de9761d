/*
 * A Dagger factory that builds a new FileItemAdapter on every request, drawing each of its five
 * dependencies from its Provider at that moment.
 */
package com.zalnovel.framework.internal;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class FileItemAdapterFactory implements Factory {
    private final Provider<FileItemDelegate> fileItemDelegateProvider;
    private final Provider<MenuProvider> menuProviderProvider;
    private final Provider<UniqueKey> instanceIdProvider;
    private final Provider<RelativeTimeFormatter> dateUtilProvider;
    private final Provider<ThreadSchedulers> threadSchedulersProvider;

    public FileItemAdapterFactory(Provider<FileItemDelegate> fileItemDelegateProvider, Provider<MenuProvider> menuProviderProvider, Provider<UniqueKey> instanceIdProvider, Provider<RelativeTimeFormatter> dateUtilProvider, Provider<ThreadSchedulers> threadSchedulersProvider) {
        this.fileItemDelegateProvider = fileItemDelegateProvider;
        this.menuProviderProvider = menuProviderProvider;
        this.instanceIdProvider = instanceIdProvider;
        this.dateUtilProvider = dateUtilProvider;
        this.threadSchedulersProvider = threadSchedulersProvider;
    }

    /**
     * Returns Object to satisfy the raw Factory type; the value is always a new FileItemAdapter.
     */
    @Override
    public Object get() {
        return getFileItemAdapter();
    }

    /**
     * Each provider is queried once per call, so the provider scopes decide whether adapters share
     * dependencies.
     */
    public FileItemAdapter getFileItemAdapter() {
        return new FileItemAdapter(fileItemDelegateProvider.get(), menuProviderProvider.get(), instanceIdProvider.get(), dateUtilProvider.get(), threadSchedulersProvider.get());
    }

    /**
     * A static entry point that only wraps the providers; no adapter is built until get is called.
     */
    public static FileItemAdapterFactory create(Provider<FileItemDelegate> fileItemDelegateProvider, Provider<MenuProvider> menuProviderProvider, Provider<UniqueKey> instanceIdProvider, Provider<RelativeTimeFormatter> dateUtilProvider, Provider<ThreadSchedulers> threadSchedulersProvider) {
        return new FileItemAdapterFactory(fileItemDelegateProvider, menuProviderProvider, instanceIdProvider, dateUtilProvider, threadSchedulersProvider);
    }
}
