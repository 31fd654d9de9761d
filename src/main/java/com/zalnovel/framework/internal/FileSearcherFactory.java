/*
 * Builds a FileSearcher from providers of the DirectoryManager and the thread schedulers.
 */
package com.zalnovel.framework.internal;

import dagger.internal.Factory;
import javax.inject.Provider;

public final class FileSearcherFactory implements Factory
{
  private final Provider<DirectoryManager> directoryManagerProvider;

  private final Provider<ThreadSchedulers> schedulersProvider;

  public FileSearcherFactory(Provider<DirectoryManager> directoryManagerProvider,
      Provider<ThreadSchedulers> schedulersProvider) {
    this.directoryManagerProvider = directoryManagerProvider;
    this.schedulersProvider = schedulersProvider;
  }

  /**
   * Reads both providers and constructs a new FileSearcher on each call.
   */
  public FileSearcher get() {
    return new FileSearcher(directoryManagerProvider.get(), schedulersProvider.get());
  }

  /**
   * Static shortcut for the constructor, taking the same two providers in the same order.
   */
  public static FileSearcherFactory create(Provider<DirectoryManager> directoryManagerProvider,
      Provider<ThreadSchedulers> schedulersProvider) {
    return new FileSearcherFactory(directoryManagerProvider, schedulersProvider);
  }
}
