package com.zalnovel.framework.internal;

import android.content.Context;
import dagger.internal.Preconditions;
import javax.inject.Provider;

/**
 * This class creates an instance of {@link ConfigurationMonitor} by invoking {@link ExplorerModule#createFileLister(Context)}.
 */
public final class ContextServiceFactory implements ScopedFactory {
  private final ExplorerModule module;
  private final Provider<Context> contextProvider;

  public ContextServiceFactory(ExplorerModule module, Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  public Object provideService() {
    return get();
  }

  /**
   * Each call reads the context from the provider and calls the module again; nothing is cached
   * here. The module must not return null.
   */
  public ConfigurationMonitor get() {
    return Preconditions.checkNotNull(module.createFileLister(contextProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static ContextServiceFactory create(ExplorerModule module, Provider<Context> contextProvider) {
    return new ContextServiceFactory(module, contextProvider);
  }
}
