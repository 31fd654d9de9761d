/*
 * Builds FileOperations from five injected providers, so a dependency graph can request it through
 * the generic get() or the typed createFileOperations(). The factory keeps no instance: every call
 * asks each provider again and constructs a new FileOperations.
 */
package com.zalnovel.framework.internal;

import javax.inject.Provider;

public final class FileOperationsFactory implements ScopedFactory {

    private final Provider<ResourceProvider> resourceProviderProvider;

    private final Provider<ClipboardState> clipboardProvider;

    private final Provider<DirectoryManager> directoryManagerProvider;

    private final Provider<FileOpenIntentFactory> fileHandlerProvider;

    private final Provider<FileSystemChangeNotifier> notifierProvider;

    @Override
    public Object get() {
        return createFileOperations();
    }

    public FileOperationsFactory(Provider<ResourceProvider> resourceProviderProvider, Provider<ClipboardState> clipboardProvider, Provider<DirectoryManager> directoryManagerProvider, Provider<FileOpenIntentFactory> fileHandlerProvider, Provider<FileSystemChangeNotifier> notifierProvider) {
        this.resourceProviderProvider = resourceProviderProvider;
        this.clipboardProvider = clipboardProvider;
        this.directoryManagerProvider = directoryManagerProvider;
        this.fileHandlerProvider = fileHandlerProvider;
        this.notifierProvider = notifierProvider;
    }

    /**
     * Each instance has its own progress listener field, so a listener set on one FileOperations
     * built here is not seen by another.
     */
    public FileOperations createFileOperations() {
        return new FileOperations(this.resourceProviderProvider.get(), this.clipboardProvider.get(), this.directoryManagerProvider.get(), this.fileHandlerProvider.get(), this.notifierProvider.get());
    }

    /**
     * Only stores the providers. No provider is queried until an instance is requested.
     */
    public static FileOperationsFactory create(Provider<ResourceProvider> resourceProviderProvider, Provider<ClipboardState> clipboardProvider, Provider<DirectoryManager> directoryManagerProvider, Provider<FileOpenIntentFactory> fileHandlerProvider, Provider<FileSystemChangeNotifier> notifierProvider) {
        return new FileOperationsFactory(resourceProviderProvider, clipboardProvider, directoryManagerProvider, fileHandlerProvider, notifierProvider);
    }
}
