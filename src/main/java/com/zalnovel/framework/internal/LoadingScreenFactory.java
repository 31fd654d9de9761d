/*
 * Hands out the ToggleListener that ExplorerModule.getLoadingScreen returns. The module is asked
 * again on every get() call, and a null result becomes a NullPointerException.
 */
package com.zalnovel.framework.internal;

import dagger.internal.Preconditions;

/** This class provides an instance of {@link ToggleListener}. */
public final class LoadingScreenFactory implements ScopedFactory {
  private final ExplorerModule module;

  public LoadingScreenFactory(ExplorerModule module) {
    this.module = module;
  }

  public ToggleListener get() {
    return Preconditions.checkNotNull(module.getLoadingScreen(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static LoadingScreenFactory create(ExplorerModule module) {
    return new LoadingScreenFactory(module);
  }
}
