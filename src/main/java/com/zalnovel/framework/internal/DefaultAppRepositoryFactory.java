/*
 * Provider for AppChooseRepository. On each get() it pulls a Gson, an AppStorage and an
 * AppResolver from its three providers, in that order, and has ChooserModule combine them. Whether
 * those parts are shared depends on the providers passed in, but the module always builds a new
 * repository and serializer.
 */
package com.zalnovel.framework.internal;

import com.google.gson.Gson;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class DefaultAppRepositoryFactory implements ScopedFactory {
  private final ChooserModule module;

  private final Provider<Gson> gsonProvider;

  private final Provider<AppStorage> storageProvider;

  private final Provider<AppResolver> activityChooseRepositoryProvider;

  public DefaultAppRepositoryFactory(ChooserModule module, Provider<Gson> gsonProvider, Provider<AppStorage> storageProvider, Provider<AppResolver> activityChooseRepositoryProvider) {
    this.module = module;
    this.gsonProvider = gsonProvider;
    this.storageProvider = storageProvider;
    this.activityChooseRepositoryProvider = activityChooseRepositoryProvider;
  }

  public AppChooseRepository get() {
    return Preconditions.checkNotNull(module.provideDefaultAppRepository(gsonProvider.get(), storageProvider.get(), activityChooseRepositoryProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static DefaultAppRepositoryFactory create(ChooserModule module, Provider<Gson> gsonProvider, Provider<AppStorage> storageProvider, Provider<AppResolver> activityChooseRepositoryProvider) {
    return new DefaultAppRepositoryFactory(module, gsonProvider, storageProvider, activityChooseRepositoryProvider);
  }
}
