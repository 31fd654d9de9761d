package com.zalnovel.framework.internal;

public final class SchedulersModule {

  /**
   * Each method builds a new instance per call.
   */
  public final ThreadSchedulers provideSchedulerSource() {
    return new SchedulerSource();
  }

  public final ThreadSchedulers provideSchedulerProvider() {
    return new SchedulerProvider();
  }
}
