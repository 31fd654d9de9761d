/*
 * Dependency module for the chooser screen. It holds the Context and the screen and creates what
 * the chooser needs, from storage and JSON serializers up to repositories, the launch delegate and
 * the configuration monitor. Provider factories call these methods and pass in objects from other
 * factories. Only the context and screen are shared; every other method creates a new instance per
 * call.
 */
package com.zalnovel.framework.internal;

import android.content.Context;
import com.google.gson.Gson;
import kotlin.jvm.internal.Intrinsics;

public final class ChooserModule {

    private final Context context;
    private final AppChooserView screen;

    public ChooserModule(Context context, AppChooserView screen) {
        Intrinsics.checkParameterIsNotNull(context, "context");
        Intrinsics.checkParameterIsNotNull(screen, "screen");
        this.context = context;
        this.screen = screen;
    }

    public final Context getContext() {
        return context;
    }

    public final Gson provideGson() {
        return new Gson();
    }

    public final AppStorage provideStorage() {
        return new AppStorage(context);
    }

    public final AppResolver provideAppResolver() {
        return new AppResolver(context);
    }

    public final AppChooseRepository provideDefaultAppRepository(Gson gson, AppStorage appStorage, AppResolver activityChooseRepository) {
        Intrinsics.checkParameterIsNotNull(gson, "gson");
        Intrinsics.checkParameterIsNotNull(appStorage, "storage");
        Intrinsics.checkParameterIsNotNull(activityChooseRepository, "activityChooseRepository");
        // Wraps the Gson in a DefaultAppMapSerializer and combines it with the given storage and
        // resolver.
        return new AppChooseRepository(new DefaultAppMapSerializer(gson), appStorage, activityChooseRepository);
    }

    public final AppLaunchDelegate provideAppLaunchDelegate() {
        // Each delegate gets its own BroadcastSender built over the module's context.
        return new AppLaunchDelegate(context, new BroadcastSender(context));
    }

    public final TrashAppStore provideTrashAppRepository(Gson gson, AppStorage storage) {
        Intrinsics.checkParameterIsNotNull(gson, "gson");
        Intrinsics.checkParameterIsNotNull(storage, "storage");
        // The trash and recent stores take the same kinds of inputs, but each wraps Gson in its
        // own serializer type.
        return new TrashAppStore(new TrashAppMapSerializer(gson), storage);
    }

    public final RecentAppStore provideRecentAppRepository(Gson gson, AppStorage storage) {
        Intrinsics.checkParameterIsNotNull(gson, "gson");
        Intrinsics.checkParameterIsNotNull(storage, "storage");
        return new RecentAppStore(new RecentAppMapSerializer(gson), storage);
    }

    public final AppChooserView provideScreen() {
        return screen;
    }

    public final DeviceInfo provideDeviceInfo() {
        return new DeviceInfo();
    }

    public final ConfigurationMonitor provideConfigurationMonitor(Context context, DeviceInfo deviceInfo) {
        Intrinsics.checkParameterIsNotNull(context, "context");
        Intrinsics.checkParameterIsNotNull(deviceInfo, "resourceUtil");
        // StorageObservable and BluetoothMonitor are built fresh on the passed context, not on the
        // module's own field.
        return new ConfigurationMonitor(context, new StorageObservable(context), new BluetoothMonitor(context), deviceInfo);
    }

}
