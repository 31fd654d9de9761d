/*
 * Builds a SideDirectoryRepository from five providers: resources, DirectoryManager, FavoriteDao,
 * SideDirectoryMapper and the thread schedulers. No instance is kept in the factory itself.
 */
package com.zalnovel.framework.internal;

import dagger.internal.Factory;
import javax.inject.Provider;

public final class SideDirectoryRepositoryFactory implements Factory {
  private final Provider<ResourceProvider> resourceProvider;

  private final Provider<DirectoryManager> directoryManagerProvider;

  private final Provider<FavoriteDao> favoriteDaoProvider;

  private final Provider<SideDirectoryMapper> mapperProvider;

  private final Provider<ThreadSchedulers> schedulersProvider;

  public SideDirectoryRepositoryFactory(Provider<ResourceProvider> resourceProvider,
      Provider<DirectoryManager> directoryManagerProvider,
      Provider<FavoriteDao> favoriteDaoProvider, Provider<SideDirectoryMapper> mapperProvider,
      Provider<ThreadSchedulers> schedulersProvider) {
    this.resourceProvider = resourceProvider;
    this.directoryManagerProvider = directoryManagerProvider;
    this.favoriteDaoProvider = favoriteDaoProvider;
    this.mapperProvider = mapperProvider;
    this.schedulersProvider = schedulersProvider;
  }

  /**
   * Every call reads each provider and constructs a new repository. Each repository therefore has
   * its own cached list, its own subscriptions and its own first-load check.
   */
  public SideDirectoryRepository get() {
    return new SideDirectoryRepository(resourceProvider.get(), directoryManagerProvider.get(),
        favoriteDaoProvider.get(), mapperProvider.get(), schedulersProvider.get());
  }

  public static SideDirectoryRepositoryFactory create(Provider<ResourceProvider> resourceProvider,
      Provider<DirectoryManager> directoryManagerProvider,
      Provider<FavoriteDao> favoriteDaoProvider,
      Provider<SideDirectoryMapper> mapperProvider,
      Provider<ThreadSchedulers> schedulersProvider) {
    // Static shortcut for the constructor, in the same argument order that the repository
    // constructor takes.
    return new SideDirectoryRepositoryFactory(resourceProvider, directoryManagerProvider,
        favoriteDaoProvider, mapperProvider, schedulersProvider);
  }
}
