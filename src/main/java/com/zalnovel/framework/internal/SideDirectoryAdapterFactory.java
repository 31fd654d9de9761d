/*
 * Builds a SideDirectoryAdapter from providers of the presenter and the resource provider.
 */
package com.zalnovel.framework.internal;

import com.zalnovel.fileexplorer.sidedirectory.SideDirectoryAdapter;
import dagger.internal.Factory;
import javax.inject.Provider;

public final class SideDirectoryAdapterFactory implements Factory
{
  private final Provider<SideDirectoryPresenter> presenterProvider;

  private final Provider<ResourceProvider> resourceProvider;

  public SideDirectoryAdapterFactory(Provider<SideDirectoryPresenter> presenterProvider,
      Provider<ResourceProvider> resourceProvider) {
    this.presenterProvider = presenterProvider;
    this.resourceProvider = resourceProvider;
  }

  public SideDirectoryAdapter get() {
    // Each call reads both providers and returns a new adapter, so adapters built by separate
    // calls do not share an instance.
    return new SideDirectoryAdapter(presenterProvider.get(), resourceProvider.get());
  }

  public static SideDirectoryAdapterFactory create(Provider<SideDirectoryPresenter> presenterProvider,
      Provider<ResourceProvider> resourceProvider) {
    // Static shortcut for the constructor, taking the same two providers.
    return new SideDirectoryAdapterFactory(presenterProvider, resourceProvider);
  }
}
