/*
 * Dagger factory that builds a new FileActions on each get or create call, asking each of its four
 * providers for a dependency at that moment.
 */
package com.zalnovel.framework.internal;

import dagger.internal.Factory;
import javax.inject.Provider;

public final class FileActionsFactory implements Factory
{
    private final Provider<ClipboardState> copyClipboardProvider;
    private final Provider<ResourceProvider> resourceProvider;
    private final Provider<ThreadSchedulers> threadSchedulersProvider;
    private final Provider<FileOperations> localFileInteractorProvider;

    @Override
    public Object get() {
        // Returns the typed create result as Object to satisfy the raw Factory interface.
        return create();
    }

    public FileActionsFactory(Provider<ClipboardState> copyClipboardProvider, Provider<ResourceProvider> resourceProvider, Provider<ThreadSchedulers> threadSchedulersProvider, Provider<FileOperations> localFileInteractorProvider) {
        this.copyClipboardProvider = copyClipboardProvider;
        this.resourceProvider = resourceProvider;
        this.threadSchedulersProvider = threadSchedulersProvider;
        this.localFileInteractorProvider = localFileInteractorProvider;
    }

    /**
     * Argument order matches the FileActions constructor; each call yields a separate instance
     * with its own file list relay, so holders of different instances do not see each other's
     * listings.
     */
    public FileActions create() {
        return new FileActions(
                this.copyClipboardProvider.get(),
                this.resourceProvider.get(),
                this.threadSchedulersProvider.get(),
                this.localFileInteractorProvider.get());
    }

    public static FileActionsFactory create(Provider<ClipboardState> copyClipboardProvider, Provider<ResourceProvider> resourceProvider, Provider<ThreadSchedulers> threadSchedulersProvider, Provider<FileOperations> localFileInteractorProvider) {
        return new FileActionsFactory(copyClipboardProvider, resourceProvider, threadSchedulersProvider, localFileInteractorProvider);
    }

}
