/*
 * Builds a SideDirectoryMapper from a DirectoryManager provider.
 */
package com.zalnovel.framework.internal;

import dagger.internal.Factory;
import javax.inject.Provider;

public final class SideDirectoryMapperFactory implements Factory {
  private final Provider<DirectoryManager> directoryManagerProvider;

  public SideDirectoryMapperFactory(Provider<DirectoryManager> directoryManagerProvider) {
    this.directoryManagerProvider = directoryManagerProvider;
  }

  public SideDirectoryMapper get() {
    // A new mapper on each call resolves the standard folder paths again in its constructor.
    return new SideDirectoryMapper(directoryManagerProvider.get());
  }

  public static SideDirectoryMapperFactory create(
      Provider<DirectoryManager> directoryManagerProvider) {
    return new SideDirectoryMapperFactory(directoryManagerProvider);
  }
}
