package com.zalnovel.framework.internal;

import com.google.gson.Gson;
import dagger.internal.Preconditions;

/**
 * This class provides an instance of {@link Gson}.
 */
public final class ExplorerHelperFactory implements ScopedFactory {
  private final ExplorerModule module;

  public ExplorerHelperFactory(ExplorerModule module) {
    this.module = module;
  }

  public Object provideService() {
    return get();
  }

  /**
   * Calls the module on every request without caching. A null helper is not allowed, as the
   * check's message states.
   */
  public Gson get() {
    return Preconditions.checkNotNull(module.createHelper(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static ExplorerHelperFactory create(ExplorerModule module) {
    return new ExplorerHelperFactory(module);
  }
}
