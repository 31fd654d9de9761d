package com.zalnovel.framework.internal;

import android.content.Context;

/**
 * This class creates an instance of {@link ConfigurationMonitor} by invoking {@link ExplorerModule#createFileLister(Context)}.
 */
public final class ContextServiceFactory implements ScopedFactory {
  private final ExplorerModule module;
  private final InstanceSource<Context> contextProvider;

  public ContextServiceFactory(ExplorerModule module, InstanceSource<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public Object provideService() {
    return get();
  }

  /**
   * Each call reads the context from the provider and calls the module again; nothing is cached
   * here. The module must not return null.
   */
  public ConfigurationMonitor get() {
    return ProvisionChecks.requireNonNull(module.createFileLister(contextProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static ContextServiceFactory create(ExplorerModule module, InstanceSource<Context> contextProvider) {
    return new ContextServiceFactory(module, contextProvider);
  }
}
