package com.zalnovel.framework.internal;

import dagger.internal.Factory;
import javax.inject.Provider;

/**
 * Every get() builds a new CopyFilesTransformer, pulling the replace screen, clipboard state and
 * resource provider from their providers each time.
 */
public final class CopyFilesTransformerFactory implements Factory {
    private final Provider<ReplaceCopyScreen> replaceCopyScreenProvider;
    private final Provider<ClipboardState> copyClipboardProvider;
    private final Provider<ResourceProvider> resourceUtilProvider;

    @Override
    public Object get() {
        return create();
    }

    public CopyFilesTransformerFactory(Provider<ReplaceCopyScreen> provider, Provider<ClipboardState> provider2, Provider<ResourceProvider> provider3) {
        this.replaceCopyScreenProvider = provider;
        this.copyClipboardProvider = provider2;
        this.resourceUtilProvider = provider3;
    }

    public CopyFilesTransformer create() {
        return new CopyFilesTransformer(this.replaceCopyScreenProvider.get(), this.copyClipboardProvider.get(), this.resourceUtilProvider.get());
    }

    /**
     * This static creator only stores the providers; they are read later in create().
     */
    public static CopyFilesTransformerFactory create(Provider<ReplaceCopyScreen> provider, Provider<ClipboardState> provider2, Provider<ResourceProvider> provider3) {
        return new CopyFilesTransformerFactory(provider, provider2, provider3);
    }
}
