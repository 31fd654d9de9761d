/*
 * Dagger factory that builds a new CopyFilesTransformer on each get, taking the replace screen,
 * clipboard state and resource provider from their providers at that moment. The static create
 * only wraps the three providers, and nothing is fetched from them until get or the instance
 * create runs.
 */
package com.zalnovel.framework.internal;

import dagger.internal.Factory;
import javax.inject.Provider;

public final class CopyFilesTransformerFactory implements Factory {
    private final Provider<ReplaceCopyScreen> replaceCopyScreenProvider;
    private final Provider<ClipboardState> copyClipboardProvider;
    private final Provider<ResourceProvider> resourceUtilProvider;

    @Override
    public Object get() {
        return create();
    }

    public CopyFilesTransformerFactory(Provider<ReplaceCopyScreen> replaceCopyScreenProvider, Provider<ClipboardState> copyClipboardProvider, Provider<ResourceProvider> resourceUtilProvider) {
        this.replaceCopyScreenProvider = replaceCopyScreenProvider;
        this.copyClipboardProvider = copyClipboardProvider;
        this.resourceUtilProvider = resourceUtilProvider;
    }

    public CopyFilesTransformer create() {
        // Providers are queried in constructor-argument order each time this runs.
        return new CopyFilesTransformer(this.replaceCopyScreenProvider.get(), this.copyClipboardProvider.get(), this.resourceUtilProvider.get());
    }

    public static CopyFilesTransformerFactory create(Provider<ReplaceCopyScreen> replaceCopyScreenProvider, Provider<ClipboardState> copyClipboardProvider, Provider<ResourceProvider> resourceUtilProvider) {
        return new CopyFilesTransformerFactory(replaceCopyScreenProvider, copyClipboardProvider, resourceUtilProvider);
    }
}
