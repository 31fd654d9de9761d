package com.zalnovel.framework.internal;

import android.app.WallpaperManager;
import android.graphics.Bitmap;

import io.reactivex.functions.Function;

/**
 * Sets each bitmap as the device wallpaper and passes it on. A failure to set it is thrown.
 */
final class WallpaperSetter implements Function<Bitmap, Bitmap> {
    private final WallpaperManager wallpaperManager;

    private WallpaperSetter(WallpaperManager wallpaperManager) {
        this.wallpaperManager = wallpaperManager;
    }

    static Function<Bitmap, Bitmap> create(WallpaperManager wallpaperManager) {
        return new WallpaperSetter(wallpaperManager);
    }

    @Override
    public Bitmap apply(Bitmap bitmap) throws Exception {
        wallpaperManager.setBitmap(bitmap);
        return bitmap;
    }
}
