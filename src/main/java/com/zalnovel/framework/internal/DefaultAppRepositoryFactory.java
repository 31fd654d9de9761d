package com.zalnovel.framework.internal;

/**
 * get() pulls gson, storage and resolver from their providers on every call. Whether those
 * instances are shared depends only on the providers passed in.
 */
public final class DefaultAppRepositoryFactory implements ScopedFactory {
  private final ChooserModule module;

  private final bkj<xz> gsonProvider;

  private final bkj<AppStorage> storageProvider;

  private final bkj<AppResolver> activityChooseRepositoryProvider;

  @Override
  public Object c() {
    return get();
  }

  public DefaultAppRepositoryFactory(ChooserModule module, bkj<xz> gsonProvider, bkj<AppStorage> storageProvider, bkj<AppResolver> activityChooseRepositoryProvider) {
    this.module = module;
    this.gsonProvider = gsonProvider;
    this.storageProvider = storageProvider;
    this.activityChooseRepositoryProvider = activityChooseRepositoryProvider;
  }

  public DefaultAppRepository get() {
    return axf.a(module.provideDefaultAppRepository(gsonProvider.c(), storageProvider.c(), activityChooseRepositoryProvider.c()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static DefaultAppRepositoryFactory create(ChooserModule module, bkj<xz> gsonProvider, bkj<AppStorage> storageProvider, bkj<AppResolver> activityChooseRepositoryProvider) {
    return new DefaultAppRepositoryFactory(module, gsonProvider, storageProvider, activityChooseRepositoryProvider);
  }
}
