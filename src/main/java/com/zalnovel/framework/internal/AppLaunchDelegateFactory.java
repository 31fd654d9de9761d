package com.zalnovel.framework.internal;

import dagger.internal.Preconditions;

/**
 * get() calls the module on every call, so each call builds a new delegate and a new sender.
 */
public final class AppLaunchDelegateFactory implements ScopedFactory {
  private final ChooserModule module;

  public Object c() {
    return get();
  }

  public AppLaunchDelegateFactory(ChooserModule module) {
    this.module = module;
  }

  public AppLaunchDelegate get() {
    return Preconditions.checkNotNull(module.provideAppLaunchDelegate(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static AppLaunchDelegateFactory create(ChooserModule module) {
    return new AppLaunchDelegateFactory(module);
  }
}
