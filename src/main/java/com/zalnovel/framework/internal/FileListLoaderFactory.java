package com.zalnovel.framework.internal;

public final class FileListLoaderFactory implements axd {
   private final bkj<SideDirectoryRepository> repositoryProvider;
   private final bkj<ThreadSchedulers> schedulerProvider;
   private final bkj<DirectoryManager> fileSystemProvider;

   @Override
   public Object c() {
      return this.create();
   }

   public FileListLoaderFactory(bkj<SideDirectoryRepository> repositoryProvider, bkj<ThreadSchedulers> schedulerProvider, bkj<DirectoryManager> fileSystemProvider) {
      this.repositoryProvider = repositoryProvider;
      this.schedulerProvider = schedulerProvider;
      this.fileSystemProvider = fileSystemProvider;
   }

   /**
    * Reads each provider once per call, so every loader gets its own relay and disposables.
    */
   public FileListLoader create() {
      return new FileListLoader(this.repositoryProvider.c(), this.schedulerProvider.c(), this.fileSystemProvider.c());
   }

   /**
    * Only wraps the constructor; the providers are read later, in create().
    */
   public static FileListLoaderFactory create(bkj<SideDirectoryRepository> repositoryProvider, bkj<ThreadSchedulers> schedulerProvider, bkj<DirectoryManager> fileSystemProvider) {
      return new FileListLoaderFactory(repositoryProvider, schedulerProvider, fileSystemProvider);
   }
}
