package com.zalnovel.framework.internal;

import com.google.gson.Gson;
import dagger.internal.Preconditions;

/**
 * get() calls the module on every call, so each call creates a new Gson.
 */
public final class GsonFactory implements ScopedFactory {
  private final ChooserModule module;

  public GsonFactory(ChooserModule module) {
    this.module = module;
  }

  public Gson get() {
    return Preconditions.checkNotNull(module.provideGson(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static GsonFactory create(ChooserModule module) {
    return new GsonFactory(module);
  }
}
