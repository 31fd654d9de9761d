/*
 * Creates the chooser's storage, resolver, repositories, launch delegate, navigator and launcher,
 * all bound to one Activity. Each method builds a new object per call, so sharing an instance is
 * left to the providers that wrap these methods. The JSON-backed repositories receive their own
 * map serializer wrapped around the passed Gson.
 */
package com.zalnovel.framework.internal;

import android.app.Activity;
import com.google.gson.Gson;
import kotlin.jvm.internal.Intrinsics;

public final class RepositoryModule {

    /**
     * The one Activity every created object receives, directly or through BroadcastSender.
     */
    private final Activity activity;

    public RepositoryModule(Activity context) {
        Intrinsics.checkParameterIsNotNull(context, "context");
        this.activity = context;
    }

    public final AppStorage createStorage() {
        return new AppStorage(activity);
    }

    public final AppResolver createChooseRepository() {
        return new AppResolver(activity);
    }

    public final AppChooseRepository createMetadataRepository(Gson gson, AppStorage storage, AppResolver
            activityChooseRepository) {
        Intrinsics.checkParameterIsNotNull(gson, "gson");
        Intrinsics.checkParameterIsNotNull(storage, "storage");
        Intrinsics.checkParameterIsNotNull(activityChooseRepository, "activityChooseRepository");
        // Only the Gson is wrapped; storage and resolver are passed through as received.
        return new AppChooseRepository(new DefaultAppMapSerializer(gson), storage, activityChooseRepository);
    }

    public final AppLaunchDelegate createAppLauncherDelegate() {
        // The delegate and its BroadcastSender get the same activity.
        return new AppLaunchDelegate(activity, new BroadcastSender(activity));
    }

    public final TrashAppStore createTrashAppRepository(Gson gson, AppStorage storage) {
        Intrinsics.checkParameterIsNotNull(gson, "gson");
        Intrinsics.checkParameterIsNotNull(storage, "storage");
        // Uses TrashAppMapSerializer, so the store reads and writes a map of TrashAppMetadata.
        return new TrashAppStore(new TrashAppMapSerializer(gson), storage);
    }

    public final ChooserNavigator createNavigator() {
        return new ChooserNavigator(activity);
    }

    public final AppLauncher createAppLaunchPresenter(AppLaunchDelegate appLaunchDelegate, AppChooseRepository
            metadataRepository, TrashAppStore trashAppRepository, ChooserNavigator navigator, ThreadSchedulers threadSchedulers) {
        Intrinsics.checkParameterIsNotNull(appLaunchDelegate, "appLaunchDelegate");
        Intrinsics.checkParameterIsNotNull(metadataRepository, "metadataRepository");
        Intrinsics.checkParameterIsNotNull(trashAppRepository, "trashAppRepository");
        Intrinsics.checkParameterIsNotNull(navigator, "navigator");
        Intrinsics.checkParameterIsNotNull(threadSchedulers, "threadSchedulers");
        // The order differs from this method's parameters: the navigator is passed last, after the
        // schedulers.
        return new AppLauncher(
                appLaunchDelegate,
                metadataRepository, trashAppRepository, threadSchedulers, navigator);
    }
}
