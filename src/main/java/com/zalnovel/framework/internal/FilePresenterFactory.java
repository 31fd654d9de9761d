package com.zalnovel.framework.internal;

/**
 * Builds a SideDirectoryPresenter from five providers; c() and create() return the same kind of
 * object.
 */
public final class FilePresenterFactory implements axd {
   private final bkj<CurrentLocationStore> repositoryProvider;
   private final bkj<FileListLoader> loaderProvider;
   private final bkj<SideDirectoryDiffCallback> diffProvider;
   private final bkj<SideDirectoryMapper2> mapperProvider;
   private final bkj<ThreadSchedulers> schedulerProvider;

   @Override
   public Object c() {
      return this.create();
   }

   public FilePresenterFactory(bkj<CurrentLocationStore> repositoryProvider, bkj<FileListLoader> loaderProvider, bkj<SideDirectoryDiffCallback> diffProvider, bkj<SideDirectoryMapper2> mapperProvider, bkj<ThreadSchedulers> schedulerProvider) {
      this.repositoryProvider = repositoryProvider;
      this.loaderProvider = loaderProvider;
      this.diffProvider = diffProvider;
      this.mapperProvider = mapperProvider;
      this.schedulerProvider = schedulerProvider;
   }

   /**
    * Every call asks each provider for a value, in constructor-argument order, and builds a new
    * presenter.
    */
   public SideDirectoryPresenter create() {
      return new SideDirectoryPresenter(this.repositoryProvider.c(), this.loaderProvider.c(), this.diffProvider.c(), this.mapperProvider.c(), this.schedulerProvider.c());
   }

   /**
    * Only wraps the constructor; no provider is read until create() runs.
    */
   public static FilePresenterFactory create(bkj<CurrentLocationStore> repositoryProvider, bkj<FileListLoader> loaderProvider, bkj<SideDirectoryDiffCallback> diffProvider, bkj<SideDirectoryMapper2> mapperProvider, bkj<ThreadSchedulers> schedulerProvider) {
      return new FilePresenterFactory(repositoryProvider, loaderProvider, diffProvider, mapperProvider, schedulerProvider);
   }
}
