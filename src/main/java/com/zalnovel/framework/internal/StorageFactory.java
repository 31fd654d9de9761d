package com.zalnovel.framework.internal;

import dagger.internal.Preconditions;

/**
 * get() calls the module on every call, so each call returns a new AppStorage.
 */
public final class StorageFactory implements ScopedFactory {
  private final ChooserModule module;

  public Object c() {
    return get();
  }

  public StorageFactory(ChooserModule module) {
    this.module = module;
  }

  public AppStorage get() {
    return Preconditions.checkNotNull(module.provideStorage(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static StorageFactory create(ChooserModule module) {
    return new StorageFactory(module);
  }
}
