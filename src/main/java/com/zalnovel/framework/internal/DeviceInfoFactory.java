/*
 * Provider that asks ChooserModule for a DeviceInfo on each get(). The module creates a new one
 * every time, and a null result would throw NullPointerException.
 */
package com.zalnovel.framework.internal;

import dagger.internal.Preconditions;

public final class DeviceInfoFactory implements ScopedFactory {
    private final ChooserModule module;

    public DeviceInfoFactory(ChooserModule module) {
        this.module = module;
    }

    public DeviceInfo get() {
        return Preconditions.checkNotNull(module.provideDeviceInfo(), "Cannot return null from a non-@Nullable @Provides method");
    }

    public static DeviceInfoFactory create(ChooserModule module) {
        return new DeviceInfoFactory(module);
    }
}
