package com.zalnovel.framework.internal;

import android.content.Context;

public final class BroadcastSenderFactory implements ScopedFactory {
  private final ServiceModule module;
  private final InstanceSource<Context> contextProvider;

  public BroadcastSenderFactory(ServiceModule module, InstanceSource<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public Object provideService() {
    return get();
  }

  /**
   * The context is resolved through the provider on each call, so every call builds a new sender.
   */
  public BroadcastSender get() {
    return ProvisionChecks.requireNonNull(module.provideBroadcastSender(contextProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static BroadcastSenderFactory create(ServiceModule module, InstanceSource<Context> contextProvider) {
    return new BroadcastSenderFactory(module, contextProvider);
  }

  /**
   * Static form that takes the context directly instead of through a provider. The same non-null
   * rule applies to the result.
   */
  public static BroadcastSender provideBroadcastSender(ServiceModule module, Context context) {
    return ProvisionChecks.requireNonNull(module.provideBroadcastSender(context), "Cannot return null from a non-@Nullable @Provides method");
  }
}
