/*
 * Provider for AppLaunchDelegate. Each get() asks ChooserModule to build a new delegate with its
 * own BroadcastSender, and throws NullPointerException if the module returns null.
 */
package com.zalnovel.framework.internal;

import dagger.internal.Preconditions;

public final class ChooserModuleAppLaunchDelegateFactory implements ScopedFactory {
  private final ChooserModule module;

  public ChooserModuleAppLaunchDelegateFactory(ChooserModule module) {
    this.module = module;
  }

  public AppLaunchDelegate get() {
    return Preconditions.checkNotNull(module.provideAppLaunchDelegate(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static ChooserModuleAppLaunchDelegateFactory create(ChooserModule module) {
    return new ChooserModuleAppLaunchDelegateFactory(module);
  }
}
