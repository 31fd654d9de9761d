package com.zalnovel.framework.internal;

/**
 * Creates a new mapper on each get(). Each mapper reads the standard folder paths once, in its
 * constructor.
 */
public final class SideDirectoryMapperFactory implements Factory {
  private final Provider<DirectoryManager> directoryManagerProvider;

  public SideDirectoryMapperFactory(Provider<DirectoryManager> directoryManagerProvider) {
    this.directoryManagerProvider = directoryManagerProvider;
  }

  @Override
  public Object c() {
    return get();
  }

  public SideDirectoryMapper get() {
    return new SideDirectoryMapper(directoryManagerProvider.c());
  }

  public static SideDirectoryMapperFactory create(
      Provider<DirectoryManager> directoryManagerProvider) {
    return new SideDirectoryMapperFactory(directoryManagerProvider);
  }
}
