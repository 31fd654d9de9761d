/*
 * Returns what ExplorerModule.getWallpaperManager yields. The module is asked again on each get()
 * call, and a null result throws a NullPointerException instead of being returned.
 */
package com.zalnovel.framework.internal;

import android.app.WallpaperManager;
import dagger.internal.Preconditions;

/**
 * Provides an instance of {@link WallpaperManager}.
 */
public final class WallpaperManagerFactory implements ScopedFactory {
  private final ExplorerModule module;

  public WallpaperManagerFactory(ExplorerModule module) {
    this.module = module;
  }

  public WallpaperManager get() {
    return Preconditions.checkNotNull(module.getWallpaperManager(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static WallpaperManagerFactory create(ExplorerModule module) {
    return new WallpaperManagerFactory(module);
  }
}
