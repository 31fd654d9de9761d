/*
 * Exposes the Activity held by an ExplorerModule as a ScopedFactory, so both get() and
 * provideActivity() return module.getActivity() passed through Preconditions.requireNonNull.
 */
package com.zalnovel.framework.internal;

import android.app.Activity;

public final class ActivityFactory implements ScopedFactory {
  private final ExplorerModule module;

  public ActivityFactory(ExplorerModule module) {
    this.module = module;
  }

  @Override
  public Object get() {
    // get() is the untyped entry point for ScopedFactory callers and delegates, so both paths
    // share one Preconditions call.
    return provideActivity();
  }

  public Activity provideActivity() {
    return Preconditions.requireNonNull(module.getActivity(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static ActivityFactory create(ExplorerModule module) {
    return new ActivityFactory(module);
  }
}
