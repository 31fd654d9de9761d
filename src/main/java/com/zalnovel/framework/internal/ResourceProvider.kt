/*
 * Resolves user-facing strings, icons and display metrics from the Android context, so callers
 * need no Context of their own. Icons go through a DrawableCache created once per provider. For
 * the home directory, display names use the home label instead of the file name.
 */
package com.zalnovel.framework.internal

import android.content.Context
import android.graphics.drawable.Drawable
import android.util.DisplayMetrics
import android.view.WindowManager
import com.zalnovel.fileexplorer.R
import java.io.File

class ResourceProvider(private val context: Context, 
                       private val directoryManager: DirectoryManager) {
    private val iconCache: DrawableCache = DrawableCache(context)

    fun getHomeLabel(): String {
        return context.getString(R.string.home)
    }

    fun getDisplayName(file: File): String {
        // Any other file shows File.name, its last path segment.
        return if (directoryManager.isHomeDirectory(file.absolutePath)) getHomeLabel() else file.name
    }

    fun getRootLabel(): String {
        return context.getString(R.string.root)
    }

    fun getPictureLabel(): String {
        return context.getString(R.string.picture);
    }

    fun getDownloadLabel(): String {
        return context.getString(R.string.download);
    }

    fun getMoviesLabel(): String {
        return context.getString(R.string.movies);
    }

    fun getMusicLabel(): String {
        return context.getString(R.string.music);
    }

    fun getString(resId: Int): String {
        return context.getString(resId)
    }

    fun getFormattedString(resId: Int, vararg args: Any): String {
        // args is spread into Context.getString as the format arguments, in order.
        return context.getString(resId, *args)
    }

    fun getIcon(resId: Int): Drawable = iconCache.getDrawable(resId)

    val displayMetrics: DisplayMetrics
        get() {
            val metrics = DisplayMetrics()
            (context.getSystemService(Context.WINDOW_SERVICE) as WindowManager)
                    .defaultDisplay
                    .getMetrics(metrics)
            return metrics
        }
}
