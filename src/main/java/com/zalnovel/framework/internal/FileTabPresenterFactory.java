/*
 * Keeps the five providers and asks each of them again whenever a presenter is built, so nothing
 * is cached between presenters, and get and create give the same result.
 */
package com.zalnovel.framework.internal;

import dagger.internal.Factory;
import javax.inject.Provider;

/**
 * Builds the tab strip presenter, FileTabPresenter, from five providers.
 */
public final class FileTabPresenterFactory implements Factory {
   /**
    * Providers are stored rather than their values, so dependencies are resolved only when create
    * runs.
    */
   private final Provider<ThreadSchedulers> schedulerProvider;
   private final Provider<FileTabDiffCallback> diffProvider;
   private final Provider<FileTabMapper> mapperProvider;
   private final Provider<ConfigurationMonitor> configurationMonitorProvider;
   private final Provider<CurrentLocationStore> navigatorProvider;

   @Override
   public Object get() {
      return this.create();
   }

   public FileTabPresenterFactory(Provider<ThreadSchedulers> schedulerProvider, Provider<FileTabDiffCallback> diffProvider, Provider<FileTabMapper> mapperProvider, Provider<ConfigurationMonitor> configurationMonitorProvider, Provider<CurrentLocationStore> navigatorProvider) {
      this.schedulerProvider = schedulerProvider;
      this.diffProvider = diffProvider;
      this.mapperProvider = mapperProvider;
      this.configurationMonitorProvider = configurationMonitorProvider;
      this.navigatorProvider = navigatorProvider;
   }

   public FileTabPresenter create() {
      // Arguments follow the presenter constructor's order, and each provider's get runs once per
      // presenter, so two presenters share an object only if a provider hands back the same one.
      return new FileTabPresenter(this.schedulerProvider.get(), this.diffProvider.get(), this.mapperProvider.get(), this.configurationMonitorProvider.get(), this.navigatorProvider.get());
   }

   /**
    * Static alias of the constructor, taking the providers in the same order.
    */
   public static FileTabPresenterFactory create(Provider<ThreadSchedulers> schedulerProvider, Provider<FileTabDiffCallback> diffProvider, Provider<FileTabMapper> mapperProvider, Provider<ConfigurationMonitor> configurationMonitorProvider, Provider<CurrentLocationStore> navigatorProvider) {
      return new FileTabPresenterFactory(schedulerProvider, diffProvider, mapperProvider, configurationMonitorProvider, navigatorProvider);
   }
}
