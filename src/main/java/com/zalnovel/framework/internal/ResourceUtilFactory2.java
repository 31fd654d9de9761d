package com.zalnovel.framework.internal;

import dagger.internal.Preconditions;

/**
 * get() calls the module on every call, so each call returns a new DeviceInfo.
 */
public final class ResourceUtilFactory2 implements ScopedFactory {
    private final ChooserModule module;

    public Object c() {
        return get();
    }

    public ResourceUtilFactory2(ChooserModule module) {
        this.module = module;
    }

    public DeviceInfo get() {
        return Preconditions.checkNotNull(module.provideDeviceInfo(), "Cannot return null from a non-@Nullable @Provides method");
    }

    public static ResourceUtilFactory2 create(ChooserModule module) {
        return new ResourceUtilFactory2(module);
    }
}
