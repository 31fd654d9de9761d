package com.zalnovel.framework.internal;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ComputationThreadSchedulersFactory implements ScopedFactory {
  private final SchedulersModule module;

  public ComputationThreadSchedulersFactory(SchedulersModule module) {
    this.module = module;
  }

  /**
   * Hands out a ComputationThreadSchedulers, not an IoThreadSchedulers, with a new instance from the module on
   * each call.
   */
  public ThreadSchedulers get() {
    return Preconditions.checkNotNull(module.provideComputationSchedulers(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static ComputationThreadSchedulersFactory create(SchedulersModule module) {
    return new ComputationThreadSchedulersFactory(module);
  }

  /**
   * The same provision over the other scheduler module: each get() asks ComputationSchedulersModule
   * for a new ComputationThreadSchedulers.
   */
  public static Factory<ThreadSchedulers> create(final ComputationSchedulersModule module) {
    return () -> Preconditions.checkNotNull(module.createComputationSchedulers(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
