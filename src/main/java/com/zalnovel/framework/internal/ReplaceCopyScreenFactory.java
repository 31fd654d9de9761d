/*
 * Builds a ReplaceCopyScreen on demand. Each get() pulls an Activity from the provider at that
 * moment and passes it to ExplorerModule.createReplaceCopyDialog, so the screen gets whatever
 * Activity the provider yields at call time, not at construction. A null result throws a
 * NullPointerException.
 */
package com.zalnovel.framework.internal;

import android.app.Activity;
import dagger.internal.Preconditions;
import javax.inject.Provider;

/**
 * This class creates an instance of {@link ReplaceCopyScreen} by injecting an {@link Activity}
 * into it.
 */
public final class ReplaceCopyScreenFactory implements ScopedFactory {
  private final ExplorerModule module;
  private final Provider<Activity> activityProvider;

  public ReplaceCopyScreenFactory(ExplorerModule module, Provider<Activity> activityProvider) {
    this.module = module;
    this.activityProvider = activityProvider;
  }

  public ReplaceCopyScreen get() {
    return Preconditions.checkNotNull(module.createReplaceCopyDialog(activityProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static ReplaceCopyScreenFactory create(ExplorerModule module, Provider<Activity> activityProvider) {
    return new ReplaceCopyScreenFactory(module, activityProvider);
  }
}
