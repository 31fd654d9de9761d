package com.zalnovel.framework.internal;

/**
 * Sets the tracker on SessionAlarmReceiver by writing the field directly.
 */
public final class SessionAlarmReceiver_MembersInjector {
  public static void injectTracker(SessionAlarmReceiver instance, SessionTracker tracker) {
    instance.tracker = tracker;
  }
}
