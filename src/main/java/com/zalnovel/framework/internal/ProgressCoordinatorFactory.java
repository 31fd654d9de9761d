/*
 * Dagger factory that builds a new ProgressCoordinator on each get or newInstance call. It pulls a
 * FileOperations, a ResourceProvider and ThreadSchedulers from their providers at that moment and
 * passes them in that order.
 */
package com.zalnovel.framework.internal;

import dagger.internal.Factory;
import javax.inject.Provider;

public final class ProgressCoordinatorFactory implements Factory{

    private final Provider<FileOperations> fileListProvider;
    private final Provider<ResourceProvider> resourceProviderSource;
    private final Provider<ThreadSchedulers> threadSchedulersProvider;

    @Override
    public Object get() {
        return newInstance();
    }

    public ProgressCoordinator newInstance() {
        // Every provider is asked afresh on each call, so whether coordinators share these
        // dependencies depends on how the providers are scoped, not on this factory.
        return new ProgressCoordinator(this.fileListProvider.get(), this.resourceProviderSource.get(), this.threadSchedulersProvider.get());

    }

    public ProgressCoordinatorFactory(Provider<FileOperations> fileListProvider, Provider<ResourceProvider> resourceProviderSource, Provider<ThreadSchedulers> threadSchedulersProvider) {
        this.fileListProvider =fileListProvider;
        this.resourceProviderSource =resourceProviderSource;
        this.threadSchedulersProvider =threadSchedulersProvider;
    }

    public static ProgressCoordinatorFactory create(Provider<FileOperations> fileListProvider, Provider<ResourceProvider> resourceProviderSource, Provider<ThreadSchedulers> threadSchedulersProvider) {
        return new ProgressCoordinatorFactory(fileListProvider, resourceProviderSource, threadSchedulersProvider);
    }

}
