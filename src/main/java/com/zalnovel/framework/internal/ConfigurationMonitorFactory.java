/*
 * Supplies a ConfigurationMonitor that the module builds from a context, which is taken fresh from
 * the provider on each get(). Nothing is cached, so every call returns whatever the module returns
 * for that call.
 */
package com.zalnovel.framework.internal;

import android.content.Context;
import dagger.internal.Preconditions;
import javax.inject.Provider;

/**
 * This class creates an instance of {@link ConfigurationMonitor} by invoking {@link ExplorerModule#createConfigurationMonitor(Context)}.
 */
public final class ConfigurationMonitorFactory implements ScopedFactory {
  private final ExplorerModule module;
  private final Provider<Context> contextProvider;

  public ConfigurationMonitorFactory(ExplorerModule module, Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  public ConfigurationMonitor get() {
    // A null from the module throws here with this message instead of reaching the caller.
    return Preconditions.checkNotNull(module.createConfigurationMonitor(contextProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Static form of the constructor; it keeps both arguments as given.
   */
  public static ConfigurationMonitorFactory create(ExplorerModule module, Provider<Context> contextProvider) {
    return new ConfigurationMonitorFactory(module, contextProvider);
  }
}
