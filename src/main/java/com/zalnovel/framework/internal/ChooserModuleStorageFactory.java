/*
 * Provider for AppStorage. Each get() builds a new AppStorage from the module's Context, so
 * storage instances are not shared between calls.
 */
package com.zalnovel.framework.internal;

import dagger.internal.Preconditions;

public final class ChooserModuleStorageFactory implements ScopedFactory {
  private final ChooserModule module;

  public ChooserModuleStorageFactory(ChooserModule module) {
    this.module = module;
  }

  public AppStorage get() {
    return Preconditions.checkNotNull(module.provideStorage(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static ChooserModuleStorageFactory create(ChooserModule module) {
    return new ChooserModuleStorageFactory(module);
  }
}
