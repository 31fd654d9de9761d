package com.zalnovel.framework.internal;

import com.google.gson.Gson;
import dagger.internal.Preconditions;

/**
 * This class provides an instance of {@link Gson}.
 */
public final class ExplorerGsonFactory implements ScopedFactory {
  private final ExplorerModule module;

  public ExplorerGsonFactory(ExplorerModule module) {
    this.module = module;
  }

  /**
   * Calls the module on every request without caching. A null Gson is not allowed, as the
   * check's message states.
   */
  public Gson get() {
    return Preconditions.checkNotNull(module.createGson(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static ExplorerGsonFactory create(ExplorerModule module) {
    return new ExplorerGsonFactory(module);
  }
}
