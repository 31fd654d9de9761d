/*
 * Provider that returns the Context stored in ChooserModule. The same instance comes back on every
 * get(), and a null result throws NullPointerException.
 */
package com.zalnovel.framework.internal;

import android.content.Context;
import dagger.internal.Preconditions;

public final class ContextFactory implements ScopedFactory {
  private final ChooserModule module;

  public ContextFactory(ChooserModule module) {
    this.module = module;
  }

  public Context get() {
    return Preconditions.checkNotNull(module.getContext(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static ContextFactory create(ChooserModule module) {
    return new ContextFactory(module);
  }
}
