package android.app.wallpaper;

/**
 * Robolectric 4.18.1's shadow of WallpaperManager names this Android 16 class in a method signature,
 * and SDK 35's android-all does not have it, so WallpaperManager cannot even be loaded. This empty
 * class lets the shadow load; nothing on SDK 35 uses it.
 */
public final class WallpaperDescription {
}
