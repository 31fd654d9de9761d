/*
 * Dagger factory that builds a FileListLoader from three providers. get() delegates to create(),
 * which asks each provider for a value on every call and returns a new loader each time. The
 * static create wraps the providers in a new factory.
 */
package com.zalnovel.framework.internal;

import dagger.internal.Factory;
import javax.inject.Provider;

public final class FileListLoaderFactory implements Factory {
   private final Provider<SideDirectoryRepository> repositoryProvider;
   private final Provider<ThreadSchedulers> schedulerProvider;
   private final Provider<DirectoryManager> fileSystemProvider;

   @Override
   public Object get() {
      return this.create();
   }

   public FileListLoaderFactory(Provider<SideDirectoryRepository> repositoryProvider, Provider<ThreadSchedulers> schedulerProvider, Provider<DirectoryManager> fileSystemProvider) {
      this.repositoryProvider = repositoryProvider;
      this.schedulerProvider = schedulerProvider;
      this.fileSystemProvider = fileSystemProvider;
   }

   public FileListLoader create() {
      // Values go to the loader in constructor order: repository, schedulers, then directory
      // manager.
      return new FileListLoader(this.repositoryProvider.get(), this.schedulerProvider.get(), this.fileSystemProvider.get());
   }

   public static FileListLoaderFactory create(Provider<SideDirectoryRepository> repositoryProvider, Provider<ThreadSchedulers> schedulerProvider, Provider<DirectoryManager> fileSystemProvider) {
      return new FileListLoaderFactory(repositoryProvider, schedulerProvider, fileSystemProvider);
   }
}
