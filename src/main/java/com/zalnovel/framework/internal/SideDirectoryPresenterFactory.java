/*
 * Dagger factory that wires SideDirectoryPresenter to a CurrentLocationStore, a FileListLoader, a
 * SideDirectoryDiffCallback, a SideDirectoryViewModelMapper and ThreadSchedulers. Each create call
 * takes one value from every provider, so whether presenters share dependencies depends on what
 * those providers return.
 */
package com.zalnovel.framework.internal;

import dagger.internal.Factory;
import javax.inject.Provider;

/**
 * Builds a SideDirectoryPresenter from five providers; get() and create() return the same kind of
 * object.
 */
public final class SideDirectoryPresenterFactory implements Factory {
   /**
    * Holds the CurrentLocationStore provider, whose value goes to the presenter as its first
    * argument.
    */
   private final Provider<CurrentLocationStore> repositoryProvider;
   private final Provider<FileListLoader> loaderProvider;
   private final Provider<SideDirectoryDiffCallback> diffProvider;
   private final Provider<SideDirectoryViewModelMapper> mapperProvider;
   private final Provider<ThreadSchedulers> schedulerProvider;

   @Override
   public Object get() {
      return this.create();
   }

   public SideDirectoryPresenterFactory(Provider<CurrentLocationStore> repositoryProvider, Provider<FileListLoader> loaderProvider, Provider<SideDirectoryDiffCallback> diffProvider, Provider<SideDirectoryViewModelMapper> mapperProvider, Provider<ThreadSchedulers> schedulerProvider) {
      this.repositoryProvider = repositoryProvider;
      this.loaderProvider = loaderProvider;
      this.diffProvider = diffProvider;
      this.mapperProvider = mapperProvider;
      this.schedulerProvider = schedulerProvider;
   }

   public SideDirectoryPresenter create() {
      // Values are fetched in argument order on every call, so each presenter gets whatever each
      // provider returns at that moment.
      return new SideDirectoryPresenter(this.repositoryProvider.get(), this.loaderProvider.get(), this.diffProvider.get(), this.mapperProvider.get(), this.schedulerProvider.get());
   }

   /**
    * Static entry point that only wraps the five providers; nothing is fetched until create() is
    * called.
    */
   public static SideDirectoryPresenterFactory create(Provider<CurrentLocationStore> repositoryProvider, Provider<FileListLoader> loaderProvider, Provider<SideDirectoryDiffCallback> diffProvider, Provider<SideDirectoryViewModelMapper> mapperProvider, Provider<ThreadSchedulers> schedulerProvider) {
      return new SideDirectoryPresenterFactory(repositoryProvider, loaderProvider, diffProvider, mapperProvider, schedulerProvider);
   }
}
