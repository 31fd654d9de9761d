/*
 * Supplies a BroadcastSender through ServiceModule.provideBroadcastSender. get() asks the injected
 * provider for a Context on every call and passes it in; the static provideBroadcastSender does
 * the same with a Context the caller already holds. Both paths throw a NullPointerException with
 * the given message instead of returning null.
 */
package com.zalnovel.framework.internal;

import android.content.Context;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class BroadcastSenderFactory implements ScopedFactory {
  private final ServiceModule module;
  private final Provider<Context> contextProvider;

  public BroadcastSenderFactory(ServiceModule module, Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  public BroadcastSender get() {
    return Preconditions.checkNotNull(module.provideBroadcastSender(contextProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static BroadcastSenderFactory create(ServiceModule module, Provider<Context> contextProvider) {
    return new BroadcastSenderFactory(module, contextProvider);
  }

  public static BroadcastSender provideBroadcastSender(ServiceModule module, Context context) {
    return Preconditions.checkNotNull(module.provideBroadcastSender(context), "Cannot return null from a non-@Nullable @Provides method");
  }
}
