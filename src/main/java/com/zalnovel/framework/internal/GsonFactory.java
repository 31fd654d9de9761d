package com.zalnovel.framework.internal;

/**
 * get() calls the module on every call, so each call creates a new xz.
 */
public final class GsonFactory implements ScopedFactory {
  private final ChooserModule module;

  @Override
  public Object c() {
    return get();
  }

  public GsonFactory(ChooserModule module) {
    this.module = module;
  }

  public xz get() {
    return axf.a(module.provideGson(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static GsonFactory create(ChooserModule module) {
    return new GsonFactory(module);
  }
}
