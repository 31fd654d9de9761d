/*
 * Builds a DirectoryManager from injected providers of the context and the permission checker,
 * reading both providers on every get call.
 */
package com.zalnovel.framework.internal;

import android.content.Context;
import dagger.internal.Factory;
import javax.inject.Provider;

public final class DirectoryManagerFactory implements Factory
{
  private final Provider<Context> contextProvider;

  private final Provider<PermissionChecker> permissionsProvider;

  public DirectoryManagerFactory(Provider<Context> contextProvider,
      Provider<PermissionChecker> permissionsProvider) {
    this.contextProvider = contextProvider;
    this.permissionsProvider = permissionsProvider;
  }

  /**
   * Each call constructs a new DirectoryManager, and no instance is kept here.
   */
  public DirectoryManager get() {
    return new DirectoryManager(contextProvider.get(), permissionsProvider.get());
  }

  /**
   * Static shortcut for the constructor, with the same two providers.
   */
  public static DirectoryManagerFactory create(Provider<Context> contextProvider,
      Provider<PermissionChecker> permissionsProvider) {
    return new DirectoryManagerFactory(contextProvider, permissionsProvider);
  }
}
