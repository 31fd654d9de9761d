package com.zalnovel.framework.internal;

/**
 * get() calls the module on every call, so each call creates a new AppResolver.
 */
public final class ActivityChooseRepositoryFactory implements ScopedFactory {
    private final ChooserModule module;

    @Override
    public Object c() {
        return get();
    }

    public ActivityChooseRepositoryFactory(ChooserModule module) {
        this.module = module;
    }

    public AppResolver get() {
        return axf.a(module.provideActivityChooseRepository(), "Cannot return null from a non-@Nullable @Provides method");
    }

    public static ActivityChooseRepositoryFactory create(ChooserModule module) {
        return new ActivityChooseRepositoryFactory(module);
    }
}
