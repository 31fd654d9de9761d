/*
 * Supplies SessionTracker instances for injection, each built from a Context fetched at call time
 * and one fixed TrackingSettings object.
 */
package com.zalnovel.framework.internal;

import android.content.Context;
import dagger.internal.Factory;
import javax.inject.Provider;

/**
 * Builds a new SessionTracker on every get(), over the given tracking settings.
 */
public final class SessionTrackerFactory implements Factory<SessionTracker> {
  private final Provider<Context> contextProvider;

  /**
   * Held directly rather than through a Provider, so every tracker this factory builds shares this
   * same settings object.
   */
  private final TrackingSettings trackingSettings;

  public SessionTrackerFactory(Provider<Context> contextProvider,
      TrackingSettings trackingSettings) {
    this.contextProvider = contextProvider;
    this.trackingSettings = trackingSettings;
  }

  @Override
  public SessionTracker get() {
    return new SessionTracker(contextProvider.get(), trackingSettings);
  }

  public static SessionTrackerFactory create(Provider<Context> contextProvider,
      TrackingSettings trackingSettings) {
    return new SessionTrackerFactory(contextProvider, trackingSettings);
  }
}
