package com.zalnovel.framework.internal;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ThreadSchedulersFactory implements ScopedFactory {
  private final SchedulersModule module;

  public ThreadSchedulersFactory(SchedulersModule module) {
    this.module = module;
  }

  /**
   * Hands out a SchedulerProvider, not a SchedulerSource, with a new instance from the module on
   * each call.
   */
  public ThreadSchedulers get() {
    return Preconditions.checkNotNull(module.provideSchedulerProvider(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static ThreadSchedulersFactory create(SchedulersModule module) {
    return new ThreadSchedulersFactory(module);
  }

  /**
   * The same provision over the other scheduler module: each get() asks SchedulerProviderFactory
   * for a new SchedulerProvider.
   */
  public static Factory<ThreadSchedulers> create(final SchedulerProviderFactory module) {
    return () -> Preconditions.checkNotNull(module.createSchedulerProvider(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
