/*
 * Dagger factory that gathers the nine providers FileManager needs and passes what they yield to
 * its constructor in matching order.
 */
package com.zalnovel.framework.internal;

import dagger.internal.Factory;
import javax.inject.Provider;

/**
 * Builds a new FileManager on every get() or create(). Each Provider is asked for its
 * dependency at that moment, so whether presenters share dependencies depends on the providers.
 * Nothing is cached here.
 */
public final class FileListPresenterFactory implements Factory {
   private final Provider<FileItemDiffCallback> callbackProvider;
   private final Provider<FileItemMapper> mapperProvider;
   private final Provider<FileActions> fileActionsProvider;
   private final Provider<ThreadSchedulers> schedulersProvider;
   private final Provider<EventRelay> eventBusProvider;
   /**
    * Yields the ConfigurationMonitor that FileManager stores as its resourceProvider and
    * subscribes to for the pointer-connected flag of its combined state.
    */
   private final Provider<ConfigurationMonitor> resourceProvider;
   private final Provider<FileSearcher> searchProvider;
   /**
    * FileManager reads the saved list type from this once, at construction, to seed its view mode.
    */
   private final Provider<ListTypePreferences> preferencesProvider;
   /**
    * Yields the ToggleListener that FileManager switches on and off around searches as its
    * progress view.
    */
   private final Provider<ToggleListener> progressProvider;

   @Override
   public Object get() {
      // Returns the typed create result as Object for the raw Factory interface.
      return create();
   }

   public FileListPresenterFactory(Provider<FileItemDiffCallback> callbackProvider, Provider<FileItemMapper> mapperProvider, Provider<FileActions> fileActionsProvider, Provider<ThreadSchedulers> schedulersProvider, Provider<EventRelay> eventBusProvider, Provider<ConfigurationMonitor> resourceProvider, Provider<FileSearcher> searchProvider, Provider<ListTypePreferences> preferencesProvider, Provider<ToggleListener> progressProvider) {
      this.callbackProvider = callbackProvider;
      this.mapperProvider = mapperProvider;
      this.fileActionsProvider = fileActionsProvider;
      this.schedulersProvider = schedulersProvider;
      this.eventBusProvider = eventBusProvider;
      this.resourceProvider = resourceProvider;
      this.searchProvider = searchProvider;
      this.preferencesProvider = preferencesProvider;
      this.progressProvider = progressProvider;
   }

   public FileManager create() {
      // Arguments follow the FileManager constructor order exactly; the nine parameter types are
      // all different, so each position is fixed by its type.
      return new FileManager(
              this.callbackProvider.get(),
              this.mapperProvider.get(),
              this.fileActionsProvider.get(),
              this.schedulersProvider.get(),
              this.eventBusProvider.get(),
              this.resourceProvider.get(),
              this.searchProvider.get(),
              this.preferencesProvider.get(),
              this.progressProvider.get());
   }

    /**
     * This static overload builds the factory, not a presenter; the instance create() is the one
     * that yields a FileManager.
     */
    public static FileListPresenterFactory create(Provider<FileItemDiffCallback> callbackProvider, Provider<FileItemMapper> mapperProvider, Provider<FileActions> fileActionsProvider, Provider<ThreadSchedulers> schedulersProvider, Provider<EventRelay> eventBusProvider, Provider<ConfigurationMonitor> resourceProvider, Provider<FileSearcher> searchProvider, Provider<ListTypePreferences> preferencesProvider, Provider<ToggleListener> progressProvider) {
      return new FileListPresenterFactory(callbackProvider, mapperProvider, fileActionsProvider, schedulersProvider, eventBusProvider,resourceProvider, searchProvider, preferencesProvider, progressProvider);
   }
}
