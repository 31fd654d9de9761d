package com.zalnovel.framework.internal;

import dagger.internal.Preconditions;

public final class ThreadSchedulersFactory implements ScopedFactory {
  private final SchedulersModule module;

  public ThreadSchedulersFactory(SchedulersModule module) {
    this.module = module;
  }

  public Object provideService() {
    return get();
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
}
