package com.zalnovel.framework.internal;

public final class SchedulersModule {

  /**
   * Each method builds a new instance per call; the cast is checked only at run time.
   */
  public final ThreadSchedulers provideSchedulerSource() {
    return (ThreadSchedulers) new SchedulerSource();
  }

  public final ThreadSchedulers provideSchedulerProvider() {
    return (ThreadSchedulers) new SchedulerProvider();
  }
}
