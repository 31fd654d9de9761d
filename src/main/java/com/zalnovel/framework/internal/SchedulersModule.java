package com.zalnovel.framework.internal;

public final class SchedulersModule {

  /**
   * Each method builds a new instance per call.
   */
  public final ThreadSchedulers provideIoSchedulers() {
    return new IoThreadSchedulers();
  }

  public final ThreadSchedulers provideComputationSchedulers() {
    return new ComputationThreadSchedulers();
  }
}
