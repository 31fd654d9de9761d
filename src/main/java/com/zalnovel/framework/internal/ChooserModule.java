package com.zalnovel.framework.internal;

import android.content.Context;

/**
 * Supplies the chooser's dependencies. Every provide method builds a new object on each call,
 * except getContext and provideScreen, which return the objects held here.
 */
public final class ChooserModule {

    private final Context context;
    private final AppChooserView screen;

    public ChooserModule(Context context, AppChooserView screen) {
        bnf.b(context, "context");
        bnf.b(screen, "screen");
        this.context = context;
        this.screen = screen;
    }

    public final Context getContext() {
        return context;
    }

    public final xz provideGson() {
        return new xz();
    }

    public final AppStorage provideStorage() {
        return new AppStorage(context);
    }

    public final AppResolver provideActivityChooseRepository() {
        return new AppResolver(context);
    }

    public final DefaultAppRepository provideDefaultAppRepository(xz gson, AppStorage appStorage, AppResolver activityChooseRepository) {
        bnf.b(gson, "gson");
        bnf.b(appStorage, "storage");
        bnf.b(activityChooseRepository, "activityChooseRepository");
        // Default, trash and recent stores take the same gson and storage arguments; only the
        // serializer differs.
        return new DefaultAppRepository(new AppInfoMapSerializer(gson), appStorage, activityChooseRepository);
    }

    public final AppLaunchDelegate provideAppLaunchDelegate() {
        // The delegate and its BroadcastSender share this module's context.
        return new AppLaunchDelegate(context, new BroadcastSender(context));
    }

    public final TrashAppStore provideTrashAppRepository(xz gson, AppStorage storage) {
        bnf.b(gson, "gson");
        bnf.b(storage, "storage");
        return new TrashAppStore(new AppSettingsMapSerializer(gson), storage);
    }

    public final RecentAppStore provideRecentAppRepository(xz gson, AppStorage storage) {
        bnf.b(gson, "gson");
        bnf.b(storage, "storage");
        return new RecentAppStore(new RecentAppMapSerializer(gson), storage);
    }

    public final AppChooserView provideScreen() {
        return screen;
    }

    public final DeviceInfo provideResourceUtil() {
        return new DeviceInfo();
    }

    public final ConfigurationMonitor provideAppInfoRepository(Context context, DeviceInfo resourceProvider) {
        bnf.b(context, "context");
        bnf.b(resourceProvider, "resourceUtil");
        // Uses the context argument, not the module field. Each monitor gets its own
        // StorageObservable and BluetoothMonitor.
        return new ConfigurationMonitor(context, new StorageObservable(context), new BluetoothMonitor(context), resourceProvider);
    }

}
