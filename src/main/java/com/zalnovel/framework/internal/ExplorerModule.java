/*
 * Holds the activity, file browser view and loading toggle that a screen passes in, and builds
 * activity-bound objects from them or from a passed-in context: a Gson, the WallpaperManager, a
 * ConfigurationMonitor and a ReplaceCopyDialog. FileExplorerComponent's injector reads it through
 * factories such as ActivityFactory and FileBrowserViewFactory.
 */
package com.zalnovel.framework.internal;

import android.app.Activity;
import android.app.WallpaperManager;
import android.content.Context;

import com.google.gson.Gson;
import com.zalnovel.fileexplorer.ui.ReplaceCopyDialog;
import kotlin.jvm.internal.Intrinsics;

public final class ExplorerModule {
    private final Activity activity;

    private final FileBrowserView fileExplorerScreen;

    private final ToggleListener loadingScreen;

    /**
     * Each argument is checked before any field is assigned, and a null one throws with the
     * parameter's name.
     */
    public ExplorerModule(Activity activity, FileBrowserView fileExplorerScreen, ToggleListener loadingScreen) {
        Intrinsics.checkNotNullParameter(activity, "activity");
        Intrinsics.checkNotNullParameter(fileExplorerScreen, "fileExplorerScreen");
        Intrinsics.checkNotNullParameter(loadingScreen, "loadingScreen");
        this.activity = activity;
        this.fileExplorerScreen = fileExplorerScreen;
        this.loadingScreen = loadingScreen;
    }

    public final Activity getActivity() {
        return this.activity;
    }

    /**
     * Returns a new Gson on every call.
     */
    public final Gson createGson() {
        return new Gson();
    }

    public final FileBrowserView getFileExplorerScreen() {
        return this.fileExplorerScreen;
    }

    public final ToggleListener getLoadingScreen() {
        return this.loadingScreen;
    }

    public final WallpaperManager getWallpaperManager() {
        // The manager is looked up from the stored activity on each call, and the result is
        // checked for non-null with a message naming the lookup.
        WallpaperManager wallpaperManager = WallpaperManager.getInstance(this.activity);
        Intrinsics.checkNotNullExpressionValue(wallpaperManager, "WallpaperManager.getInstance(activity)");
        return wallpaperManager;
    }

    public final ConfigurationMonitor createConfigurationMonitor(Context context) {
        Intrinsics.checkNotNullParameter(context, "context");
        // Each call builds a new monitor with a new StorageObservable and BluetoothMonitor, both
        // bound to the given context rather than the stored activity, plus a new DeviceInfo.
        return new ConfigurationMonitor(context, new StorageObservable(context), new BluetoothMonitor(context), new DeviceInfo());
    }

    public final ReplaceCopyScreen createReplaceCopyDialog(Activity activity) {
        Intrinsics.checkNotNullParameter(activity, "activity");
        // Uses the activity passed in, not the stored one, and returns the ReplaceCopyDialog as a
        // ReplaceCopyScreen.
        return new ReplaceCopyDialog(activity);
    }
}
